package app.config3;

import java.util.List;

import app.configuration.ConfigurationPage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranchCondition;

public class BranchProcessor
{
   public BranchProcessor(ConfigurationPage page, ConfigurationProcessFunctionVTBranch config)
   {
      String nameTemplate=app.ui.expr.MessageFormatter.formatPlain(page, config.getInput(), null);
      String exprTemplate=app.ui.expr.MessageFormatter.formatPlain(page, config.getOutput(), null);
      String afterthTemplate=app.ui.expr.MessageFormatter.formatPlain(page, config.getDefaultValue(), null);
      rules=new app.rules.Rule(page, nameTemplate, exprTemplate, afterthTemplate);

      // decoded messages below are built but not used
      int headerSeed=strings.TableDecoder.seed();
      strings.TableDecoder.decode(headerSeed*5%headerSeed==0 ? "" : ciphers.OffsetDecoder.decode(88, 87, ""), 2);

      int headerTextSeed;
      new StringBuilder(strings.TableDecoder.decode((headerTextSeed=strings.TableDecoder.seed())*3%headerTextSeed!=0 ? ciphers.MixDecoder.decode("", 57, 25)
            : "", 5)).append(nameTemplate).append("").append(exprTemplate).append("")
            .append(afterthTemplate).append("").toString();


      List<ConfigurationProcessFunctionVTBranchCondition> translations=config.getConditions();
      int listSeed=strings.TableDecoder.seed();
      strings.TableDecoder.decode(listSeed*3%listSeed!=0 ? ciphers.MixDecoder.decode("", 103, 44) : "", 3);

      int listTextSeed;
      new StringBuilder(strings.TableDecoder.decode((listTextSeed=strings.TableDecoder.seed())*5%listTextSeed!=0 ? glyphs.GlyphDecoder.decode(10, "") : "", 3))
            .append(translations).toString();
      for(ConfigurationProcessFunctionVTBranchCondition translation : translations)
      {
         translation.getOperation();
         String orderS=app.ui.expr.MessageFormatter.formatPlain(page, translation.getOperation(), null);
         // maps the operation name to its comparison code
         int compared=30;
         if(orderS.equalsIgnoreCase(""))
         {
            compared=10;
         }
         else
         {
            int secondSeed=strings.TableDecoder.seed();
            if(orderS.equalsIgnoreCase(strings.TableDecoder.decode(secondSeed*5%secondSeed==0 ? "" : strings.IndexDecoder.decode(41, ""), 2)))
            {
               compared=70;
            }
            else
            {
               int thirdSeed=strings.TableDecoder.seed();
               if(!orderS.equalsIgnoreCase(strings.TableDecoder.decode(thirdSeed*2%thirdSeed!=0
                     ? strings.TableDecoder.decode("", 20)
                     : "", 5)))
               {
                  int fourthSeed=strings.TableDecoder.seed();
                  if(orderS.equalsIgnoreCase(strings.TableDecoder.decode(fourthSeed*4%fourthSeed==0 ? "" : ciphers.SpanDecoder.decode("", 108, 56),
                        1)))
                  {
                     compared=20;
                  }
                  else
                  {
                     int fifthSeed=strings.TableDecoder.seed();
                     if(orderS.equalsIgnoreCase(strings.TableDecoder.decode(fifthSeed*3%fifthSeed==0 ? ""
                           : glyphs.GlyphDecoder.decode(44, ""), 3)))
                     {
                        compared=40;
                     }
                     else
                     {
                        int sixthSeed=strings.TableDecoder.seed();
                        if(orderS.equalsIgnoreCase(strings.TableDecoder.decode(sixthSeed*4%sixthSeed!=0
                              ? ciphers.SpanDecoder.decode("", 30, 72) : "",
                              4)))
                        {
                           compared=50;
                        }
                        else
                        {
                           int seventhSeed=strings.TableDecoder.seed();
                           if(!orderS.equalsIgnoreCase(strings.TableDecoder.decode(seventhSeed*5%seventhSeed!=0
                                 ? ciphers.PairDecoder.decode(110, 32, "") : "", 2)))
                           {
                              int errorSeed;
                              throw new RuntimeException(strings.TableDecoder.decode((errorSeed=strings.TableDecoder.seed())*3%errorSeed!=0
                                    ? ciphers.MixDecoder.decode("", 97, 58)
                                    : "", 6));
                           }
                           compared=60;
                        }
                     }
                  }
               }
            }
         }
         boolean isString=false;

         String sType=app.ui.expr.MessageFormatter.formatPlain(page, translation.getType(), null);
         if(sType.equalsIgnoreCase(""))
         {
            isString=true;
         }
         else
         {
            isString=false;
         }

         String valueTemplate=app.ui.expr.MessageFormatter.formatPlain(page, translation.getValue(), null);
         String resultTemplate=app.ui.expr.MessageFormatter.formatPlain(page, translation.getResult(), null);

         int entrySeed=strings.TableDecoder.seed();
         strings.TableDecoder.decode(entrySeed*2%entrySeed==0 ? "" : ciphers.KeyedDecoder.decode(51, 36, ""),
               4);

         int entryTextSeed;
         new StringBuilder(strings.TableDecoder.decode((entryTextSeed=strings.TableDecoder.seed())*3%entryTextSeed!=0 ? strings.TableDecoder.decode("", 47)
               : "", 5)).append(compared).append("").append(isString?78:83).append("")
               .append(valueTemplate).append("").append(resultTemplate).append("").toString();
         app.command.Measurement rule=
               new app.command.Measurement(compared, isString?78:83, valueTemplate, resultTemplate);

         rules.addEntry(rule);
      }
   }

   public void run()
   {
      try
      {
         rules.apply();
         app.prefs.ProcessRunner.getInstance().advance();
      }
      catch(BranchError e)
      {
      }
   }

   public app.rules.Rule rules;
}
