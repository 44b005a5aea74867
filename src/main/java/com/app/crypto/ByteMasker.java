/*
 * XORs key into each packet byte whose index bit is set in permutation, changing the array in
 * place. Bit i selects byte i, and from byte 64 on the long shift wraps, so the bits repeat.
 */
package com.app.crypto;

public class ByteMasker 
{ 
   public static void applyMask(byte[] packet, byte key, long permutation) { 
      try {
         for (int counter = 0; counter < packet.length; ++counter) { 
            if ((permutation & (1L << counter)) != 0L) { 
               packet[counter] ^= key; 
            } 
         } 
      } catch (ByteMaskerException e) {
        
      }
   } 
}
