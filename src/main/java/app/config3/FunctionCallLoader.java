package app.config3;

import app.command.TextTransform;
import app.command.IndexedLabel;
import app.configuration.ConfigurationPage;
import app.prefs.ProcessRunner;
import app.rules.StepList;
import app.ui.expr.MessageFormatter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCall;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCallParam;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTStringUtils;

public class FunctionCallLoader {

    public StepList calls;

    public FunctionCallLoader(ConfigurationPage context, ConfigurationProcessFunctionVTStringUtils func) {
        calls = new StepList();
        for (ConfigurationProcessFunctionCall fc : func.getFunctionCalls()) {
            String method = MessageFormatter.formatPlain(context, fc.getMethod(), null);
            String output = MessageFormatter.formatPlain(context, fc.getOutput(), null);
            TextTransform argumentsInner = new TextTransform(context, method, output);
            for (ConfigurationProcessFunctionCallParam fcp : fc.getParams()) {
                String order = MessageFormatter.formatPlain(context, fcp.getOrder(), null);
                String value = MessageFormatter.formatPlain(context, fcp.getValue(), null);
                IndexedLabel indexed = new IndexedLabel(Integer.parseInt(order), value);
                argumentsInner.addArgument(indexed);
            }
            calls.add(argumentsInner);
        }
    }

    public void run() {
        try {
            calls.runAll();
            ProcessRunner.getInstance().advance();
        } catch (FunctionException e) {
        }
    }
}
