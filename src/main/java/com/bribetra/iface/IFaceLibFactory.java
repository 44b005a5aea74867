package com.bribetra.iface;

import com.sun.jna.Native;

import names.NameDecoder;

import strings.StringDecoder;

/**
 * Factory that initiates the {@link IFaceLib}
 *
 */
public class IFaceLibFactory {

    public static IFaceLib instance;

    /**
     * Initializes an instance of the {@link IFaceLib}
     *
     * @return The instance of {@link IFaceLib}
     */
    public static IFaceLib get(){
        try {
            if (instance == null) {
                int seed = NameDecoder.seed();
                instance = Native.loadLibrary(NameDecoder.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode("",  76 ,  27) ), IFaceLib.class);
            }
            return instance;
        } catch (LibraryLoadException x){
            return null;
        }
    }
}
