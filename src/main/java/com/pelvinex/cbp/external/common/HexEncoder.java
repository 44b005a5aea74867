/*
 * Converts bytes to lowercase hex digits and hex text back to bytes, writing the results to an
 * OutputStream. The constructor fills decodeTable from encodeTable, so both decode overloads
 * depend on it. Decoding trims trailing CR, LF, tab and space, skips such characters between
 * digits, and combines two digits into each output byte. An IOException from the stream is
 * rethrown unchecked through sneakyThrow.
 */
package com.pelvinex.cbp.external.common;

import java.io.IOException;
import java.io.OutputStream;

public class HexEncoder implements Encoder
{
  public final byte[]  encodeTable =

                      {
                        (byte)'0',  (byte)'1',  (byte)'2',  (byte)'3',  (byte)'4',  (byte)'5',  (byte)'6',
                        (byte)'7',  (byte)'8',  (byte)'9',  (byte)'a',  (byte)'b',  (byte)'c',  (byte)'d',
                        (byte)'e',  (byte)'f'
                      };

  /**
   * Indexed by character code 0 to 127. Characters outside the hex set keep the value 0, and codes
   * of 128 or more index past the end and throw.
   */
  public final byte[] decodeTable = 
                       new byte[128];

  public HexEncoder()
  {
    initialiseDecodingTable();
  }
  
  @Override
  public int encode(byte[] in, int inOff, int length, OutputStream out)
  {
    int             i = inOff;
  
    try
    {
      for (; i < (inOff + length); i++)
      {
        // Masking drops the sign, so byte -1 becomes 255 and is written as 'f' then 'f'.
        int    b = in[i] & 0xff;

        out.write(this.encodeTable[b >>> 4]);
        out.write(this.encodeTable[b & 0xf]);
      }
    }
    catch (HexEncoder$Exception e)
    {
      return 0;
    }
    catch (IOException e)
    {
      // encode declares no checked exceptions, so the IOException is rethrown without wrapping.
      throw sneakyThrow(e);
    }
    
    // Each input byte yields two characters.
    return length * 2;
  }
  public void initialiseDecodingTable()
  {
    int                     i;

    try
    {
      for (i = 0; i < encodeTable.length; i++)
      {
        this.decodeTable[encodeTable[i]] = (byte)i;
      }
      
      // Uppercase digits map to the same values, so 'C' and 'c' both decode to 12.
      this.decodeTable['A'] = this.decodeTable['a'];
      this.decodeTable['B'] = this.decodeTable['b'];
      this.decodeTable['C'] = this.decodeTable['c'];
      this.decodeTable['D'] = this.decodeTable['d'];
      this.decodeTable['E'] = this.decodeTable['e'];
      this.decodeTable['F'] = this.decodeTable['f'];
    }
    catch (HexEncoder$Exception e)
    {
    }
  }

  @Override
  public int decode(String data, OutputStream out)
  {
    byte            b1, b2;
    int             length = 0, inOff = 0, inLength = data.length();
    
    try
    {
      // Trailing whitespace is trimmed first so that each pass of the pair loop still finds a
      // digit to read.
      while (inLength > 0)
      {
        if (!ignore(data.charAt(inOff + inLength - 1)))
        {
          break;
        }
        inLength--;
      }
      
      while (inOff < inLength)
      {
        while (inOff < inLength && ignore(data.charAt(inOff)))
        {
          inOff++;
        }

        b1 = decodeTable[data.charAt(inOff++)];

        while (inOff < inLength && ignore(data.charAt(inOff)))
        {
          inOff++;
        }

        b2 = decodeTable[data.charAt(inOff++)];

        // The first digit fills the top nibble, so "3c" gives 3 << 4 | 12 = 60.
        out.write((b1 << 4) | b2);

        length++;
      }
    }
    catch (HexEncoder$Exception e)
    {
      return 0;
    }
    catch (IOException e)
    {
      throw sneakyThrow(e);
    }
      
    // Count of bytes written, which is half the number of digits read.
    return length;
  }

  /**
   * Whether the given character (CR, LF, tab or space) is skipped while decoding.
   * 
   * @param c given char.
   * 
   * @return true if the character is skipped
   */
  private boolean ignore(char c)
  {
    return (c == '\n' || c == '\r' || c == '\t' || c == ' ');
  }

  @Override
  public int decode(byte[] data, int off, int length, OutputStream out)
  {
    byte            b1, b2;
    int             outLen = 0;
    int             inLength = off + length;

    try
    {
      while (inLength > off)
      {
        if (!ignore((char)data[inLength - 1]))
        {
          break;
        }
        inLength--;
      }
      
      while (off < inLength)
      {
        while (off < inLength && ignore((char)data[off]))
        {
          off++;
        }

        // The byte value is used as the table index, so bytes above 127, which are negative,
        // throw.
        b1 = decodeTable[data[off++]];

        while (off < inLength && ignore((char)data[off]))
        {
          off++;
        }

        b2 = decodeTable[data[off++]];

        out.write((b1 << 4) | b2);

        outLen++;
      }
    }
    catch (HexEncoder$Exception e)
    {
      return 0;
    }
    catch (IOException e)
    {
      throw sneakyThrow(e);
    }

    return outLen;
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
