// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): the service that a
// provider agent extends. Accepting a peer's request makes a socket of the agent's socket class and hands it to
// onServiceConnectionResponse. Written from net.dorlevan.wear.AccessoryProviderServiceBase.
package com.samsung.android.sdk.accessory;

import android.app.Service;

import java.lang.reflect.Constructor;

public abstract class SAAgent extends Service {
    private final Class<? extends SASocket> socketClass;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.socketClass = socketClass;
    }

    protected abstract void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result);

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        acceptServiceConnectionRequest(peerAgent);
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    protected void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken token, int error) {
    }

    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
    }

    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        SASocket socket;
        try {
            socket = newSocket();
        } catch (ReflectiveOperationException e) {
            onServiceConnectionResponse(peerAgent, null, 1);
            return;
        }
        onServiceConnectionResponse(peerAgent, socket, 0);
    }

    // The socket class may be an inner class of the agent: its constructor then takes the agent.
    private SASocket newSocket() throws ReflectiveOperationException {
        for (Constructor<?> constructor : socketClass.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            constructor.setAccessible(true);
            if (types.length == 0) {
                return (SASocket) constructor.newInstance();
            }
            if (types.length == 1 && types[0].isInstance(this)) {
                return (SASocket) constructor.newInstance(this);
            }
        }
        throw new NoSuchMethodException(socketClass.getName());
    }
}
