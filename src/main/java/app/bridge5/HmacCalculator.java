/*
 * Computes a keyed MAC over a byte array with the JCA Mac API. Both the key spec and the Mac
 * instance take their algorithm names from decoded string tables. When the algorithm, key or
 * arguments are rejected, it logs the error and returns null.
 */
package app.bridge5;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.codec.LogLevel;
import m0.b.s1.t.crypto.PairTransform;
import app.events.EventDispatcher;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableM;

public class HmacCalculator implements PairTransform
{
	@Override
	public byte[] combine(byte[] key, byte[] data){
		try
		{
			int seed = StringTableM.seed();
			SecretKeySpec macKey = new SecretKeySpec(key, StringTableM.decode(1, 5, seed*3%seed!=0?StringTableA.decode(50, 82, ""):""));
			int seed2 = StringTableM.seed();
			Mac mac = Mac.getInstance(StringTableM.decode(9, 5, seed2*2%seed2!=0?StringDecoder.decode("", 112, 126):""));
			mac.init(macKey);

			// doFinal covers all of data in one pass, so the result depends only on key and data.
			byte[] output = mac.doFinal(data);
			return output;
		}
		catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e)
		{
			EventDispatcher.instance.logException(e, LogLevel.ERROR);
			return null;
		}
	}
}
