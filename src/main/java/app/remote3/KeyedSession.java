package app.remote3;

import java.util.Vector;

public class KeyedSession extends RemoteObject implements ChannelHandle
{
   public final String token;
   public Connection delegate;

   public static KeyedSession instance=null;

   // creates the session once; later calls get null
   public static KeyedSession getInstance(String host, StringBuilder loadServer, int loadPort, EventSink.Mode loadMode, String passKey, EventSink.Mode passMode)
   {
      try
      {
         if(instance==null)
         {
            return instance=new KeyedSession(host, loadServer, loadPort, loadMode, passKey, passMode);
         }
      }
      catch(SessionAccessError e)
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
      catch(SessionAccessError e)
      {
      }
   }

   @Override
   public boolean isPrimary()
   {
      return false;
   }

   public KeyedSession(String host, StringBuilder container, int port, EventSink.Mode mode, String targetId, EventSink.Mode nature)
   {
      // decoded session tag
      int tagSeed=strings.ShiftDecoder.seed();
      token=strings.ShiftDecoder.decode(tagSeed*4%tagSeed!=0 ? strings.IndexDecoder.decode(62, "") : "", 4, 45);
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
               new StringBuilder(strings.ShiftDecoder.decode((keySeed=strings.ShiftDecoder.seed())*4%keySeed!=0
                     ? strings.IndexDecoder.decode(102, "") : "", 4, 78))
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
                  new StringBuilder(strings.ShiftDecoder.decode((targetSeed=strings.ShiftDecoder.seed())*4%targetSeed!=0
                        ? strings.ShiftDecoder.decode("", 125, 29) : "", 4, 12))
                        .append(targetId).toString());
         }
         else
         {
            int errorSeed;
            throw new RuntimeException(strings.ShiftDecoder.decode((errorSeed=strings.ShiftDecoder.seed())*2%errorSeed==0
                  ? "" : strings.ShiftDecoder.decode("", 1, 121), 4, 95));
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
      catch(SessionAccessError e)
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
      catch(SessionAccessError e)
      {
      }
   }


   public EventSink.Mode mode;
   public String suffix;
}
