package app.config3;

import java.util.List;

import app.configuration.ConfigurationPage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCall;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCallParam;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTArray;

public class FunctionArrayProcessor
{
   public FunctionArrayProcessor(ConfigurationPage page, ConfigurationProcessFunctionVTArray config)
   {
      // decoded messages below are built but not used
      int headerSeed=ciphers.PairDecoder.seed();
      ciphers.PairDecoder.decode(15, 5, headerSeed*3%headerSeed==0 ? "" : strings.IndexDecoder.decode(66, ""));
      int listSeed=ciphers.PairDecoder.seed();
      ciphers.PairDecoder.decode(97, 4,
            listSeed*3%listSeed==0 ? ""
            : ciphers.OffsetDecoder.decode(6, 124, ""));
      List<ConfigurationProcessFunctionCall> rawSteps=config.getFunctionCalls();
      int stepsSeed=ciphers.PairDecoder.seed();
      ciphers.PairDecoder.decode(78, 3, stepsSeed*3%stepsSeed==0 ? "" : literals.CharDecoder.decode("", 101));

      int countSeed;
      new StringBuilder(ciphers.PairDecoder.decode(9, 6, (countSeed=ciphers.PairDecoder.seed())*5%countSeed!=0 ? strings.ShiftDecoder.decode("", 120, 31) : ""))
            .append(rawSteps.size()).toString();
      for(ConfigurationProcessFunctionCall current : rawSteps)
      {
         int callSeed=ciphers.PairDecoder.seed();
         ciphers.PairDecoder.decode(52, 2,
               callSeed*2%callSeed!=0 ? strings.ShiftDecoder.decode("", 26, 105)
               : "");

         int callTextSeed;
         new StringBuilder(ciphers.PairDecoder.decode(15, 5,
               (callTextSeed=ciphers.PairDecoder.seed())*5%callTextSeed==0 ? "" : strings.ShiftDecoder.decode("", 34, 41))).append(current)
               .toString();
         String evalName=app.ui.expr.MessageFormatter.formatPlain(page, current.getMethod(), null);
         String evalOutput=app.ui.expr.MessageFormatter.formatPlain(page, current.getOutput(), null);

         int targetSeed=ciphers.PairDecoder.seed();
         ciphers.PairDecoder.decode(71, 6, targetSeed*5%targetSeed!=0 ? ciphers.OffsetDecoder.decode(57, 75, "") : "");

         int targetTextSeed;
         new StringBuilder(ciphers.PairDecoder.decode(27, 3,
               (targetTextSeed=ciphers.PairDecoder.seed())*2%targetTextSeed!=0 ? glyphs.GlyphDecoder.decode(97, "")
               : "")).append(evalName).append("").append(evalOutput).append("")
               .toString();

         app.command.CommandHandler action=new app.command.CommandHandler(page, evalName, evalOutput);

         for(ConfigurationProcessFunctionCallParam param : current.getParams())
         {
            String sOrder=app.ui.expr.MessageFormatter.formatPlain(page, param.getOrder(), null);
            String evalTemplate=app.ui.expr.MessageFormatter.formatPlain(page, param.getValue(), null);
            int order=Integer.parseInt(sOrder);
            action.addArgument(new app.command.IndexedLabel(order, evalTemplate));
         }
         steps.add(action);
      }
   }

   public void run()
   {
      try
      {
         steps.runAll();
         app.prefs.ProcessRunner.getInstance().advance();
      }
      catch(FunctionArrayError e)
      {
      }
   }

   public app.rules.ActionList steps=new app.rules.ActionList();
}
