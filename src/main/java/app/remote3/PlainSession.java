package app.remote3;

import java.util.Vector;

public class PlainSession extends RemoteObject implements ChannelHandle
{
   public Connection delegate;

   public static PlainSession instance=null;

   // creates the session once; later calls get null
   public static PlainSession getInstance(String remoteServer, String remotePath, int remotePort)
   {
      try
      {
         if(instance==null)
         {
            return instance=new PlainSession(remoteServer, remotePort);
         }
      }
      catch(PlainSessionError e)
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
      catch(PlainSessionError e)
      {
      }
   }

   @Override
   public boolean isPrimary()
   {
      return false;
   }

   public PlainSession(String host, int port)
   {
      // creates remote connection object
      Vector<Integer> outputs=new Vector<Integer>();
      outputs.addElement(0);
      Vector<Integer> labels=new Vector<Integer>();
      labels.addElement(1);
      delegate=app.prefs.ServiceRegistry.getBuilder().open(host, port, outputs, labels);
   }

   @Override
   public Connection getConnection()
   {
      return delegate;
   }
}
