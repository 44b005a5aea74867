package app.config3;

import java.util.List;

import app.configuration.ConfigurationPage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCall;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCallParam;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;

public class CacheProcessor
{
   public CacheProcessor(ConfigurationPage page, ConfigurationProcessFunctionVTCache config)
   {
      List<ConfigurationProcessFunctionCall> translations=config.getFunctionCalls();
      for(ConfigurationProcessFunctionCall translation : translations)
      {
         String nameTemplate=app.ui.expr.MessageFormatter.formatPlain(page, translation.getMethod(), null);
         String exprTemplate=app.ui.expr.MessageFormatter.formatPlain(page, translation.getOutput(), null);
         app.command.CommandRunner action=
               new app.command.CommandRunner(page, nameTemplate, exprTemplate);
         for(ConfigurationProcessFunctionCallParam param : translation.getParams())
         {
            String orderS=app.ui.expr.MessageFormatter.formatPlain(page, param.getOrder(), null);
            String valueTemplate=app.ui.expr.MessageFormatter.formatPlain(page, param.getValue(), null);
            action.addToken(new app.command.IndexedLabel(Integer.parseInt(orderS), valueTemplate));
         }
         calls.add(action);
      }
   }

   public void run()
   {
      try
      {
         calls.runAll();
         app.prefs.ProcessRunner.getInstance().advance();
      }
      catch(CacheError e)
      {
      }
   }

   public app.rules.CommandList calls=new app.rules.CommandList();
}
