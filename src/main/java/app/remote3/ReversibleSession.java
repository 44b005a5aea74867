package app.remote3;

import java.util.Vector;

public class ReversibleSession extends RemoteObject implements ChannelHandle
{
   public final String token;
   public Connection delegate;

   public static ReversibleSession instance=null;

   // creates the session once; later calls get null
   public static ReversibleSession getInstance(String host, StringBuilder loadServer, int loadPort, EventSink.Mode loadMode, String passKey, EventSink.Mode passMode)
   {
      try
      {
         if(instance==null)
         {
            return instance=new ReversibleSession(host, loadServer, loadPort, loadMode, passKey, passMode);
         }
      }
      catch(KeyedSessionError e)
      {
      }
      return null;
   }

   @Override
   public void close()
   {
      try
      {
         delegate.close();
      }
      catch(KeyedSessionError e)
      {
      }
   }

   @Override
   public boolean isPrimary()
   {
      return false;
   }

   public ReversibleSession(String host, StringBuilder container, int port, EventSink.Mode mode, String targetId, EventSink.Mode nature)
   {
      // decoded session tag
      int tagSeed=glyphs.GlyphDecoder.seed();
      int tagCheck=tagSeed*4%tagSeed;
      String empty="";
      token=glyphs.GlyphDecoder.decode(4, tagCheck==0 ? "" : ciphers.MixDecoder.decode("", 30, 71));
      // creates remote connection object
      Vector<Integer> outputs=new Vector<Integer>();
      outputs.addElement(0);
      Vector<Integer> labels=new Vector<Integer>();
      labels.addElement(1);
      delegate=app.prefs.ServiceRegistry.getBuilder().open(host, port, outputs, labels);
      this.mode=mode;

      if(mode==EventSink.Mode.NONE)
      {
         this.suffix=null;
      }
      else if(mode==EventSink.Mode.ENCRYPTED)
      {
         int keySeed;
         suffix=app.configuration.crypto.DigestUtil.hashSecondary(
               new StringBuilder(glyphs.GlyphDecoder.decode(6,
                     (keySeed=glyphs.GlyphDecoder.seed())*5%keySeed!=0 ? ciphers.MixDecoder.decode("", 27, 95) : ""))
                     .append(container).toString());
      }

      // path specified
      if(null!=targetId && !targetId.isEmpty())
      {
         String targetObject=null;
         if(nature==EventSink.Mode.NONE)
         {
            // plain values, nothing to decode
         }
         else if(nature==EventSink.Mode.ENCRYPTED)
         {
            int targetSeed;
            targetObject=app.configuration.crypto.DigestUtil.hashSecondary(
                  new StringBuilder(glyphs.GlyphDecoder.decode(4,
                        (targetSeed=glyphs.GlyphDecoder.seed())*3%targetSeed!=0 ? strings.IndexDecoder.decode(14, "") : empty))
                        .append(targetId).toString());
         }
         else
         {
            int errorSeed;
            throw new RuntimeException(glyphs.GlyphDecoder.decode(1,
                  (errorSeed=glyphs.GlyphDecoder.seed())*2%errorSeed==0 ? "" : strings.IndexDecoder.decode(104, "")));
         }

         // stores every value again under this session's key
         for(Integer outputId : super.getIntKeys())
         {
            String path=super.getValueAt(outputId);
            // only decode on encrypted path
            if(targetObject!=null)
            {
               path=app.configuration.crypto.CryptoUtil.decryptWithDefaultKey(path, targetObject);
            }
            setValueAt(outputId, path);
         }
      }
   }

   @Override
   public String getValueAt(int id)
   {
      try
      {
         String value=super.getValueAt(id);
         if(null==value)
         {
            return null;
         }
         else if(suffix==null)
         {
            return value;
         }
         return app.configuration.crypto.CryptoUtil.decryptWithDefaultKey(value, suffix);
      }
      catch(KeyedSessionError e)
      {
      }
      return null;
   }

   @Override
   public Connection getConnection()
   {
      return delegate;
   }

   @Override
   public void setValueAt(int id, String value)
   {
      try
      {
         super.setValueAt(id, suffix!=null ?
               app.configuration.crypto.CryptoUtil.encryptToHex(value, suffix)
               :value);
      }
      catch(KeyedSessionError e)
      {
      }
   }


   public EventSink.Mode mode;
   public String suffix;
}
