/*
 * Encrypts or decrypts byte arrays with AES in CBC mode through the Spongy Castle engine, block by
 * block and without padding. The constructor wraps one light AES engine in a CBC cipher and keeps
 * it in a field. Each call to process reinitialises that cipher with the given key and IV, runs it
 * over the input in 16-byte steps, and returns an output array of the same length as the input.
 * Failures are logged through the event dispatcher and reach the caller as a null result.
 */
package app.bridge5;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.engines.AESLightEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

import app.codec.LogLevel;
import m0.b.s1.t.crypto.KeyedTransform;
import app.events.EventDispatcher;
import decoding.NumberDecoder;
import decoding.StringDecoderB;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;
import text.StringTableGA;

public class AesCbcCipher implements KeyedTransform
{
	/**
	 * Stays null if construction failed, and process then has no cipher to initialise.
	 */
	public CBCBlockCipher cipher;

	public AesCbcCipher()
	{
		try
		{
			AESLightEngine engine = new AESLightEngine();
			cipher = new CBCBlockCipher(engine);
		}
		catch (Exception e)
		{
			EventDispatcher.instance.logException(e, LogLevel.ERROR);
			// the decoded strings below are not used
			int seed = StringTableGA.seed();
			StringTableGA.decode(1, seed * 4 % seed != 0 ? StringTableG.decode(34, 104, "") : "");
			int seed2 = StringTableGA.seed();
			StringTableGA.decode(5, seed2 * 5 % seed2 == 0 ? "" : StringTableJ.decode("", 92, 66));
		}
	}

	@Override
	public byte[] process(byte[] input, byte[] iv, byte[] key, boolean forEncryption) {
		// an empty IV (CryptoUtil's default) is CBC's zero IV
		CipherParameters params = iv.length == 0 ? new ParametersWithIV(new KeyParameter(key), new byte[16])
				: new ParametersWithIV(new KeyParameter(key), iv);

		try {
			// Init resets the CBC chain to the given IV on every call, so no chaining state
			// carries over from one call to the next. A key length that AES rejects ends here as
			// IllegalArgumentException and a null result.
			cipher.init(forEncryption, params);

			byte[] out = new byte[input.length];
			// The input length must be a multiple of 16. A 32-byte input runs blocks at offsets 0
			// and 16. A 20-byte input reaches offset 16 with only 4 bytes left, so the engine
			// throws DataLengthException and the method returns null.
			for (int i = 0; i < input.length; i += 16) {
				cipher.processBlock(input, i, out, i);
			}

			return out;
		} catch (IllegalArgumentException argEx) {
			EventDispatcher.instance.logException(argEx, LogLevel.ERROR);
			int seed = StringTableM.seed();
			StringTableM.decode(113, 4, seed * 4 % seed != 0 ? StringTableGA.decode(63, "") : "");
			int seed2 = StringTableM.seed();
			StringTableM.decode(52, 4, seed2 * 5 % seed2 != 0 ? NumberDecoder.decode("", 8) : "");
			return null;
		} catch (DataLengthException dataLenEx) {
			EventDispatcher.instance.logException(dataLenEx, LogLevel.ERROR);
			int seed = StringTableM.seed();
			StringTableM.decode(8, 4, seed * 4 % seed != 0 ? StringTableGA.decode(39, "") : "");
			int seed2 = StringTableM.seed();
			StringTableM.decode(95, 1, seed2 * 2 % seed2 == 0 ? "" : StringDecoderB.decode("", 81, 23));
			return null;
		} catch (IllegalStateException stateEx) {
			EventDispatcher.instance.logException(stateEx, LogLevel.ERROR);
			int seed = StringTableM.seed();
			StringTableM.decode(48, 6, seed * 3 % seed == 0 ? "" : StringTableGA.decode(101, ""));
			int seed2 = StringTableM.seed();
			StringTableM.decode(18, 2, seed2 * 2 % seed2 != 0 ? StringDecoderB.decode("", 93, 55) : "");
			return null;
		}
	}
}
