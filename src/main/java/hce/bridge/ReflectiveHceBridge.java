package hce.bridge;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.payment.wallet.ResultListener;
import app.payment.wallet.SecureChannel;
import lookup.StringTableGA;
import texts.StringTableA;
import texts.StringTableG;

public class ReflectiveHceBridge implements SecureChannel {

    public static Object delegate;

    public ReflectiveHceBridge() {
        if (delegate == null) {
            int a = StringTableA.seed();
            String className = StringTableA.decode(4, 78, (a * 3) % a == 0 ? "" : StringTableG.decode(104, 20, ""));
            Class<?> delegateClass = null;
            try {
                delegateClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // the delegate is optional; without it every call is a no-op
            }
            if (delegateClass != null) {
                delegate = null;
                try {
                    delegate = delegateClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
    }

    @Override
    public byte[] encrypt(byte[] data, Bundle extra) {
        if (delegate == null) {
            return null;
        }
        Method method;
        Class[] clsArr = new Class[]{byte[].class, Bundle.class};
        try {
            Class<?> delegateClass = delegate.getClass();
            String b;
            int a = StringTableGA.seed();
            String str = "";
            if ((a * 5) % a != 0) {
                b = StringTableGA.decode(112, str);
            } else {
                b = str;
            }
            method = delegateClass.getDeclaredMethod(StringTableGA.decode(5, b), clsArr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            method = null;
        }
        if (method == null) {
            return null;
        }
        try {
            return (byte[]) method.invoke(delegate, new Object[]{data, extra});
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            return null;
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
            return null;
        } catch (IllegalArgumentException e4) {
            e4.printStackTrace();
            return null;
        }
    }

    @Override
    public void setMode(int mode) {
        if (delegate != null) {
            Method method;
            Class[] clsArr = new Class[]{Integer.TYPE};
            try {
                Class<?> delegateClass = delegate.getClass();
                String b;
                int a = StringTableG.seed();
                String str = "";
                if ((a * 3) % a != 0) {
                    b = StringTableGA.decode(74, str);
                } else {
                    b = str;
                }
                method = delegateClass.getDeclaredMethod(StringTableG.decode(14, 5, b), clsArr);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                method = null;
            }
            if (method != null) {
                try {
                    method.invoke(delegate, new Object[]{Integer.valueOf(mode)});
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                } catch (InvocationTargetException e3) {
                    e3.printStackTrace();
                } catch (IllegalArgumentException e4) {
                    e4.printStackTrace();
                }
            }
        }
    }
}
