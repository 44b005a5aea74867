package app.bridge8;

import app.api.ClientApi;
import app.bridge5.control.NavigatorControl;
import m0.b.s1.e.session.PlaybackListener;
import app.codec.LogCategory;
import app.codec4.Session;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.core2.ValueConverter;
import app.events.EventDispatcher;
import app.pipeline.Evaluator;
import app.pipeline.Pipeline;
import app.pipeline.ScanPipeline;
import app.pipeline.TokenProvider;
import app.pipeline.navigation.Navigator;
import app.pipeline.navigation.NavigatorCallback;
import app.prefs.ServiceRegistry;
import app.scan.CountingScanner;
import app.scan.NameProvider;
import app.textcodec.NumberDecoder;
import app.textcodec.StringDecoderB;
import app.textcodec.StringDecoderE;
import app.texttables.StringTableGA;
import app.textdecoder.StringDecoder;
import app.textdecoder.StringTableA;
import app.textdecoder.StringTableG;
import app.textdecoder.StringTableJ;

import java.util.List;

public class Dispatcher implements ClientApi {
    public static final Dispatcher INSTANCE=new Dispatcher();
    public static Dispatcher getInstance(){
        return INSTANCE;
    }
    @Override
    public void setTokenProvider(String name, TokenProvider tokenProvider) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringTableJ.seed();
            events.log(builder.append(StringTableJ.decode(seed * 5 % seed == 0 ? ""
                    : StringTableGA.decode(64, ""), 2, 1)).append(name).append("").toString(),
                    null, LogCategory.INFO);
            AppSession.getInstance().addEntry(new Session() {
                @Override
                public boolean accept(String token) {
                    try {
                        return tokenProvider.isValid(token);
                    } catch (BridgeErrorE ignored) {
                        return false;
                    }
                }

                @Override
                public String getLabel() {
                    try {
                        return tokenProvider.getSecret();
                    } catch (BridgeErrorE ignored) {
                        return null;
                    }
                }

                @Override
                public void reset() {
                    //empty
                }
            });

            ServiceRegistry.registerCallback(name, new NameProvider() {
                @Override
                public String getName() {
                    try {
                        return tokenProvider.getToken();
                    } catch (BridgeErrorE ignored) {
                        return null;
                    }
                }
            });
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
    @Override
    public void setPipeline(Pipeline pipeline) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.seed();
            StringBuilder withCount = builder.append(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringTableGA.decode(31, "")
                    : "", 4, 5)).append(pipeline.getCount());
            int nextSeed = StringDecoder.seed();
            events.log(withCount.append(StringDecoder.decode(nextSeed * 2 % nextSeed == 0 ? ""
                    : NumberDecoder.decode("", 117, 1), 104, 3)).append(pipeline.getStage()).append("").toString(), null,
                    LogCategory.INFO);

            ServiceRegistry.addScanner(new ListenerWrapper(this,pipeline));
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
    @Override
    public void setEvaluator(Evaluator evaluator) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringTableJ.seed();
            StringBuilder withMax = builder.append(StringTableJ.decode(seed * 3 % seed == 0
                    ? ""
                    : StringDecoder.decode("", 74, 94), 3, 83)).append(evaluator.getMax());
            int nextSeed = StringTableJ.seed();
            events.log(withMax.append(StringTableJ.decode(nextSeed * 4 % nextSeed != 0
                    ? NumberDecoder.decode("", 125, 89)
                    : "", 5, 26)).append(evaluator.getMin()).append("").toString(), null,
                    LogCategory.INFO);
            ServiceRegistry.addCounter(new CountingScanner() {
                @Override
                public int getStart() {
                    try {
                        return evaluator.getMin();
                    } catch (BridgeErrorE ignored) {
                        return 0;
                    }
                }

                @Override
                public int getEnd() {
                    try {
                        return evaluator.getMax();
                    } catch (BridgeErrorE ignored) {
                        return 0;
                    }
                }

                @Override
                public int count(ConfigurationPage configurationPage, List<String> input, List<String> output) {
                    try {
                        int result = evaluator.evaluate(ValueConverter.toSafeValue(configurationPage), input, output);
                        EventDispatcher resultEvents = EventDispatcher.INSTANCE;
                        StringBuilder resultBuilder = new StringBuilder();
                        int firstSeed = StringDecoderE.seed();
                        StringBuilder withResultMax = resultBuilder.append(StringDecoderE.decode(5,
                                firstSeed * 2 % firstSeed != 0 ? StringDecoderE.decode(3, "")
                                : "")).append(evaluator.getMax());
                        int secondSeed = StringDecoderE.seed();
                        StringBuilder withResultMin = withResultMax.append(StringDecoderE.decode(5,
                                secondSeed * 2 % secondSeed != 0 ? StringDecoderE.decode(79, "") : "")).append(evaluator.getMin());
                        int thirdSeed = StringDecoderE.seed();
                        resultEvents.log(withResultMin.append(StringDecoderE.decode(4,
                                thirdSeed * 2 % thirdSeed == 0 ? ""
                                : StringDecoderB.decode("", 6))).append(result).toString(), null,
                                LogCategory.INFO);
                        return result;
                    } catch (BridgeErrorE ignored) {
                        return 0;
                    }
                }
            });
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
    @Override
    public void setNavigator(Navigator navigator) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            int seed = StringTableJ.seed();
            events.log(StringTableJ.decode(seed * 3 % seed == 0 ? ""
                    : StringTableG.decode(48, 101, ""), 3, 117), null, LogCategory.INFO);
            AppSession.getInstance().startBadgeService(new NavigatorControl() {
                @Override
                public boolean isActive() {
                    try {
                        return navigator.isActive();
                    } catch (BridgeErrorE ignored) {
                        return false;
                    }
                }

                @Override
                public boolean canNavigate(String wh) {
                    try {
                        return navigator.canNavigate(wh);
                    } catch (BridgeErrorE ignored) {
                        return false;
                    }
                }

                @Override
                public void navigateTo(String description) {
                    try {
                        navigator.navigateTo(description);
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void navigateWithArgs(String destId, String args, String extras) {
                    try {
                        navigator.navigateWithArgs(destId, args, extras);
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void openScreen(String screenId) {
                    try {
                        navigator.openScreen(screenId);
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void replaceScreen(String currentScreen, String newScreen) {
                    try {
                        navigator.replaceScreen(currentScreen, newScreen);
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void popScreen() {
                    try {
                        navigator.popScreen();
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void showDialog(String title, String message, String callback) {
                    try {
                        navigator.showDialog(title, message, callback);
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void clearStack() {
                    try {
                        navigator.clearStack();
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void setTitle(String title) {
                    try {
                        navigator.setTitle(title);
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }

                @Override
                public void setCallback(PlaybackListener listener) {
                    try {
                        navigator.setCallback(new NavigatorCallback() {
                            @Override
                            public void onNavigated(String destId) {
                                try{
                                    listener.onStatus(destId);
                                }catch(BridgeErrorD t){
                                    //empty
                                }
                            }

                            @Override
                            public void onResult(int resultCode) {
                                try{
                                    listener.onPosition(resultCode);
                                }catch(BridgeErrorD t){
                                  //empty
                                }
                            }
                        });
                    } catch (BridgeErrorE ignored) {
                        //empty
                    }
                }
            });
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
    @Override
    public void setScanPipeline(ScanPipeline pipeline) {
        try {
            EventDispatcher events = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringTableA.seed();
            StringBuilder withEnd = builder.append(StringTableA.decode(3, 70,
                    seed * 5 % seed != 0 ? StringDecoderB.decode("", 68)
                    : ""))
                    .append(pipeline.getEnd());
            int nextSeed = StringTableA.seed();
            events.log(withEnd.append(StringTableA.decode(5, 1,
                    nextSeed * 2 % nextSeed != 0 ? StringTableJ.decode("", 108, 65)
                    : "")).append(pipeline.getStart()).append("").toString(), null, LogCategory.INFO);
            ServiceRegistry.addScanner(new StateWrapper(this,pipeline));
        } catch (BridgeErrorE ignored) {
            //empty
        }
    }
}
