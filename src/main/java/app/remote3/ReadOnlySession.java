package app.remote3;

import java.util.Vector;

public class ReadOnlySession extends RemoteObject implements ChannelHandle
{
   public final String token;
   public Connection delegate;

   public static ReadOnlySession instance=null;

   // creates the session once; later calls get null
   public static ReadOnlySession getInstance(String host, StringBuilder loadServer, int loadPort, EventSink.Mode loadMode, String passKey, EventSink.Mode passMode)
   {
      try
      {
         if(instance==null)
         {
            return instance=new ReadOnlySession(host, loadServer, loadPort, loadMode, passKey, passMode);
         }
      }
      catch(ReadOnlySessionError e)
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
      catch(ReadOnlySessionError e)
      {
      }
   }

   @Override
   public boolean isPrimary()
   {
      return true;
   }

   public ReadOnlySession(String host, StringBuilder container, int port, EventSink.Mode mode, String targetId, EventSink.Mode nature)
   {
      // decoded session tag
      int tagSeed=ciphers.KeyedDecoder.seed();
      token=ciphers.KeyedDecoder.decode(100, 4,
            tagSeed*5%tagSeed==0 ? "" : ciphers.OffsetDecoder.decode(49, 102, ""));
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
               new StringBuilder(ciphers.KeyedDecoder.decode(14, 3,
                     (keySeed=ciphers.KeyedDecoder.seed())*5%keySeed!=0 ? ciphers.KeyedDecoder.decode(97, 64, "") : ""))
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
                  new StringBuilder(ciphers.KeyedDecoder.decode(97, 4,
                        (targetSeed=ciphers.KeyedDecoder.seed())*4%targetSeed!=0 ? literals.CharDecoder.decode("", 84) : ""))
                        .append(targetId).toString());
         }
         else
         {
            int errorSeed;
            throw new RuntimeException(ciphers.KeyedDecoder.decode(87, 1,
                  (errorSeed=ciphers.KeyedDecoder.seed())*4%errorSeed!=0
                  ? ciphers.OffsetDecoder.decode(7, 119, "")
                  : ""));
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
      catch(ReadOnlySessionError e)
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
      catch(ReadOnlySessionError e)
      {
      }
   }


   public EventSink.Mode mode;
   public String suffix;
}
