package app.bridge8;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import app.bridge.callback2.BridgeControl;
import app.bridge.callback2.BridgeEvents;
import app.bridge.protocol.ProtocolException2;
import app.bridge9.BridgeSession;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.core2.LifecycleException;
import app.config.api.ConfigurationReader;
import app.config3.Monitor;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.core2.AttributeParser;
import app.core2.ComponentRegistry;
import app.events.EventDispatcher;
import app.prefs.Preferences;
import app.prefs.ProcessRunner;
import app.prefs.ServiceException;
import app.prefs.ServiceRegistry;
import app.remote2.RemoteLogger;
import app.strings.StringHelper;
import app.ui.component.ComponentStyled;
import app.ui.component.PopupDialog;

import codecs.NumberDecoder;
import codecs.StringDecoderB;
import codecs.StringDecoderE;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationState;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;

public class LinkRouter {

	public final Activity activity; 
    public BridgeControl dialogListener;
    public BridgeEvents listener;
    public final AppSession app;
    public final Navigator pendingActions = new Navigator();    
    
    public LinkRouter(Activity activity, BridgeEvents listener) {
		this.activity = activity;
        this.listener = listener;
        app = AppSession.getInstance();
	}

    public static boolean isSupportedScheme(String url) {
        try {
            if (url != null && !url.trim().equals("")) {
                if (url.startsWith("") || url.startsWith("") || url.startsWith("")) {
                    return true;
                }
            }
        } catch (IgnoredException e) {}
        return false;
    }

    public boolean handleCommandLink(ConfigurationPage context, String url) {
        try {
            PageCache cache = PageCache.getInstance();
            PopupDialog popupFound = cache.getPage(StringTableA.b(3, 20, (StringTableA.a() * 2) % StringTableA.a() == 0 ? "" : StringDecoderB.b("", 50, 74)));
            if(popupFound!= null && popupFound.getDialog().isShowing())
                popupFound.getDialog().cancel();
            VTCommonActivity vtactivity = (VTCommonActivity)AppSession.getInstance().getActivity();
            vtactivity.pushKey();
            if (url == null || url.isEmpty()) return false;
            String[] urlSegments = url.split(Pattern.quote(""));
            if (urlSegments.length != 3) return false;
            String layoutName = urlSegments[0];
            String tag = urlSegments[1];
            String counter = urlSegments[2];
            ConfigurationReader configCtx = app.getRuntimeConfig();
            List<ConfigurationVisualComponent> tmpContext = configCtx.getVisualComponentsByPath(configCtx.getVersion(), layoutName, tag, counter);
            if(tmpContext == null || tmpContext.size() == 0){
                return false;
            }
            ConfigurationTheme previousTheme = AttributeParser.getTheme();
            ConfigurationTheme theme = AttributeParser.findTheme(configCtx, context, layoutName);
        	AttributeParser.setTheme(theme);
			
			Map<String,String> params = new HashMap<>();
            params.put(StringTableA.b(5, 82, (StringTableA.a() * 3) % StringTableA.a() != 0 ? StringDecoderE.b(125, "") : ""), StringTableA.b(4, 13, (StringTableA.a() * 4) % StringTableA.a() == 0 ? "" : StringTableM.b(80, 84, "")));
            params.put(StringTableA.b(3, 79, (StringTableA.a() * 2) % StringTableA.a() == 0 ? "" : StringTableG.b(50, 106, "")), StringTableA.b(5, 65, (StringTableA.a() * 4) % StringTableA.a() != 0 ? StringTableG.b(58, 20, "") : ""));
            params.put(StringTableA.b(2, 92, (StringTableA.a() * 4) % StringTableA.a() == 0 ? "" : StringTableGA.b(115, "")), StringTableA.b(2, 103, (StringTableA.a() * 2) % StringTableA.a() != 0 ? NumberDecoder.b("", 46) : ""));
            ConfigurationVisualComponentVTPopup popup = ConfigurationVisualComponentVTPopup.buildComponent(tmpContext, params);
            if(isOnMainThread())
                showPopup(context, popup);
            else
                showPopupOnMainThread(context, popup);
            AttributeParser.setTheme(previousTheme);
			return true;
        } catch (IgnoredException e) {

		}
        return false;
    }

    public final void showPopup(final ConfigurationPage context, ConfigurationVisualComponentVTPopup popup) {
        try{
            PopupDialog popupDialog = new PopupDialog((VTCommonActivity) activity, false, context);
            popupDialog.restorePopup(popup);
            popupDialog.applyContext(context);
            Dialog dialog = popupDialog.getDialog();
            dialog.setCancelable(false);
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                try{
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && activity != null) {
                        ((VTCommonActivity)activity).onBackPressed();
                    }
                }catch (IgnoredException e) {

                }
                return false;
            });
            dialog.show();
        } catch (IgnoredException e) {
            
        }
    }

    public final void showPopupOnMainThread(final ConfigurationPage context, ConfigurationVisualComponentVTPopup popup){
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AppSession.getInstance().runLater(() -> {
            try{
                showPopup(context, popup);
                atomicBoolean.set(true);
            }catch (IgnoredException e) {
                
            }
        });
        // wait for the main thread to show the popup
        while(!atomicBoolean.get()){
            try{
                Thread.sleep(1000);
            }catch (InterruptedException e){
                break;
            }
        }
    }

    public void reportReady() {
        try{
            if (listener != null) {
                listener.onResume(app.getActivity());
            }
        } catch (IgnoredException e) {
            
        }
    }

    public void finishActivity(Activity context) {
        try{
            if (listener != null) {
                listener.onPause(context);
            } else {
                if (context != null) {
                    context.finish();
                }
                System.exit(0);
            }
        } catch (IgnoredException e) {
            
        }
    }

    public final void handleMissingProcess(ConfigurationPage context, ConfigurationReader configCtx, String next, String errorType) {
        try{
            ConfigurationProcess namedProcess = errorType.equals("") ? configCtx.getProcess(next) : configCtx.findProcess(next);

            if (namedProcess == null) {
                if(app.getActivity()==null){
                    String errorMessage = buildErrorMessage(next, StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() == 0 ? "" : StringTableM.b(17, 39, ""), 3, 45));
                    EventDispatcher.INSTANCE.log(new Exception(StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() == 0 ? "" : StringTableA.b(6, 17, ""), 4, 47) + errorMessage), LogLevel.ERROR);
                    listener.onError(617, errorMessage);
                }else{
                    String errorMessage = buildErrorMessage(next, ((VTCommonActivity)app.getActivity()).getToken());
                    EventDispatcher.INSTANCE.log(new Exception(StringDecoderB.b((StringDecoderB.a() * 2) % StringDecoderB.a() != 0 ? StringHelper.transform("", 83) : "", 4, 23) + errorMessage), LogLevel.ERROR);
                    listener.onError(617, errorMessage);
                }
                return;
            }
            if (ProcessRunner.getInstance().claimReady()) {
                RemoteLogger.getInstance().logEvent(StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() == 0 ? "" : StringDecoder.b("", 49, 6), 5, 5), StringDecoderB.b((StringDecoderB.a() * 2) % StringDecoderB.a() == 0 ? "" : StringTableG.b(45, 112, ""), 2, 86) + namedProcess.getProcessId() + StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() == 0 ? "" : StringTableGA.b(35, ""), 4, 43) + namedProcess.getNext() + StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() == 0 ? "" : StringTableJ.b("", 39, 61), 1, 80) + namedProcess.getOnerrornext() + StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() != 0 ? StringTableA.b(96, 4, "") : "", 5, 114) + next, context);
                ProcessRunner.getInstance().bind(context, namedProcess);
                ProcessRunner.getInstance().start();

            }
        } catch (IgnoredException e) {
            
        }
    }

    public BridgeEvents getListener() {
        return this.listener;
    }

    public final String buildErrorMessage(String next, String errorType) {
        try{
            String template = ServiceRegistry.getRules().substitute("", NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() == 0 ? "" : StringTableA.b(33, 7, ""), 2));
            
            if (isSpecialValue(template)) {
                return NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() != 0 ? StringHelper.transform("", 70) : "", 6) + next + NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() != 0 ? StringTableM.b(119, 105, "") : "", 5) + errorType + "";
            } else {
                String errorTypeTemplate = template.replaceAll(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() != 0 ? StringDecoderB.b("", 28, 49) : "", 3), next);
                String errorTypeString = errorTypeTemplate.replaceAll(NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() == 0 ? "" : StringTableM.b(35, 112, ""), 5), errorType);
                return errorTypeString;
            }
        } catch (IgnoredException e) {
            
        }
        return null;
    }

    public ConfigurationState findConfigurationState(ConfigurationReader configCtx, String url) {
        ConfigurationState configurationState = null;
        try{
            configurationState = configCtx.getState(url);
        } catch (IgnoredException e) {
            
        }
        return configurationState;
    }

    public final Boolean isOnMainThread() {
        try {
            return Thread.currentThread() == Looper.getMainLooper().getThread();
        } catch (IgnoredException e) {
            
        }
        return null;
    }

    public final boolean isSpecialValue(String next) {
        try {
            return next == null || next.equalsIgnoreCase(StringTableA.b(4, 1, (StringTableA.a() * 5) % StringTableA.a() != 0 ? StringTableG.b(118, 36, "") : "")); 
        } catch (IgnoredException e) {
        }
        return false;
    }

    public void navigate(ConfigurationPage context, String next) {   
        EventDispatcher.INSTANCE.dispatch(StringTableG.b(114, 2, (StringTableG.a() * 5) % StringTableG.a() == 0 ? "" : StringTableM.b(22, 49, "")) + next + "", null, LogCategory.NAVIGATION);

        if(next != null && next.startsWith("")){
            AppSession.getInstance().runLater(new Runnable(){
                @Override
                public void run(){
                    try{
                        AppSession.getInstance().getRegistry().reload();
                    }catch (IgnoredException e){

                    }
                }
            });
        }

        String errorType;
        Preferences preferences = Preferences.getInstance();

        ConfigurationReader configCtx = preferences.getReader();

        if (context != null) {
            configCtx = context.getContext();
        }

        try {
        	
            if (next == null || next.equals("")) {
                if (dialogListener != null) {
                    dialogListener.disconnect();
                }
            	return;
            }else{
            	 if (dialogListener != null) {
                     dialogListener.refresh();
                 }
            }

            StringTableG.b(41, 4, (StringTableG.a() * 5) % StringTableG.a() == 0 ? "" : StringTableA.b(93, 18, ""));
            new StringBuilder().append(StringTableG.b(100, 2, (StringTableG.a() * 5) % StringTableG.a() != 0 ? StringTableA.b(72, 62, "") : "")).append(next).toString();
        
            preferences.load();

            errorType = next.substring(0, 1);
            
            StringTableG.b(47, 1, (StringTableG.a() * 4) % StringTableG.a() == 0 ? "" : StringTableJ.b("", 74, 28));
            new StringBuilder().append(StringTableG.b(32, 4, (StringTableG.a() * 3) % StringTableG.a() != 0 ? StringDecoder.b("", 37, 78) : "")).append(errorType).toString();

            if (next.equalsIgnoreCase(StringTableG.b(92, 5, (StringTableG.a() * 3) % StringTableG.a() == 0 ? "" : StringTableJ.b("", 95, 126)))) {
            	RemoteLogger.getInstance().logMessage(StringTableG.b(119, 5, (StringTableG.a() * 5) % StringTableG.a() == 0 ? "" : StringTableG.b(99, 119, "")) + next, context);
                app.openUpdateLink();
                return;
            }
                    	
            if (next.equalsIgnoreCase(StringTableG.b(105, 4, (StringTableG.a() * 4) % StringTableG.a() == 0 ? "" : NumberDecoder.b("", 14)))) {
                next = StringTableG.b(70, 4, (StringTableG.a() * 4) % StringTableG.a() != 0 ? StringTableG.b(85, 39, "") : "");
            }

        	if (next.equalsIgnoreCase(StringTableG.b(20, 2, (StringTableG.a() * 2) % StringTableG.a() == 0 ? "" : StringDecoderE.b(24, "")))) {
        		if (app.isLocked()) {
        			StringTableG.b(109, 3, (StringTableG.a() * 5) % StringTableG.a() == 0 ? "" : StringTableG.b(16, 60, ""));
        			StringTableG.b(48, 2, (StringTableG.a() * 3) % StringTableG.a() != 0 ? StringTableM.b(92, 83, "") : "");
        			return;
                }
                else {
                	app.markLocked();
                	StringTableG.b(26, 2, (StringTableG.a() * 4) % StringTableG.a() == 0 ? "" : StringTableM.b(107, 33, ""));
                	StringTableG.b(44, 5, (StringTableG.a() * 4) % StringTableG.a() != 0 ? StringTableA.b(49, 103, "") : "");
                	preferences.save();
                	RemoteLogger.getInstance().logMessage(StringTableG.b(51, 3, (StringTableG.a() * 4) % StringTableG.a() != 0 ? StringDecoderE.b(102, "") : "") + next, context);
                    new Monitor().unregister();
                    return;
                }
        	}

            // initialize session
            BridgeSession session = new BridgeSession(this, configCtx, context, next);

            // process link
            if (errorType.equals("")) {
                pendingActions.updateTitle(context, next);
                if(dialogListener!=null && Navigator.getCurrentPage() == context){
                    dialogListener.sendMessage(context, next);
                }
            } else if (!errorType.equals("") && !errorType.equals("")) {
                if (next.startsWith("")) {
                    handleParamLink(context, next);
                } else if (next.startsWith("")) {
                    handleAlternateLink(context, next);
                } else if (next.startsWith(StringTableG.b(78, 4, (StringTableG.a() * 2) % StringTableG.a() == 0 ? "" : StringTableJ.b("", 30, 95)))) {
                	openMail(next, context);
                } else if (next.startsWith(StringTableG.b(60, 4, (StringTableG.a() * 5) % StringTableG.a() != 0 ? StringTableG.b(61, 123, "") : ""))) {
                    openExternalUri(next, context);
            	}else if (errorType.equalsIgnoreCase("")) {
            		openDialogAction(context, next);
            	}else if (errorType.equalsIgnoreCase("")) {
            		handleDialogLink(context, next);
                }else if (errorType.equalsIgnoreCase("")) {
            		handleActionLink(next, context);
                }else if (errorType.equals("")) {
                	handleStateUpdate(configCtx, next); 
                }else if (errorType.equals("")) {
                	if(dialogListener!=null){
                		handleFormLink(context, next);
                	}
                }else if (errorType.equals("")) {
                	session.create(errorType).onDone();
                }
            } else {
            	handleMissingProcess(context, configCtx, next, errorType);
            }

            if(!errorType.equals("")){
	            if(dialogListener!=null){
	            	dialogListener.disconnect();
	            }
            	
	            if (errorType.equals("") && (dialogListener!=null)) {
	            	dialogListener.connect();
	            }
            }
        } catch (ServiceException | ProtocolException2 ex) {
            EventDispatcher.INSTANCE.log(ex, LogLevel.WARNING);
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    public void navigateWithSource(final ConfigurationPage context, final ConfigurationPage sourcePage, final String next, final String label) {
        try{
            if(next != null && next.startsWith("")){
                if(dialogListener != null){
                    String pageName = context != null ? context.getName() : null;
                    pendingActions.openPage(dialogListener, pageName, next, label);
                    dialogListener.disconnect();
                }
            }else{
                navigate(context, next);
            }
        }catch (IgnoredException e){
            
        }
    }

    public final void handleDialogLink(ConfigurationPage context, String next) {
        try{
            int sep = next.indexOf("");
            String dialogName = sep < 0 ? next.substring(1) : next.substring(1,sep);           
            RemoteLogger.getInstance().logMessage(StringDecoderB.b((StringDecoderB.a() * 5) % StringDecoderB.a() != 0 ? StringDecoderB.b("", 84, 21) : "", 4, 111) + dialogName + StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() == 0 ? "" : StringTableGA.b(9, ""), 4, 104) + next, context);
            PopupDialog dialogFound = PageCache.getInstance().getPage(dialogName);
            if(dialogFound!= null){
                Dialog dialog = dialogFound.getDialog();
                if(dialog!=null){
                    dialog.cancel();
                }else{
                    StringDecoderB.b((StringDecoderB.a() * 5) % StringDecoderB.a() == 0 ? "" : StringDecoderB.b("", 85, 27), 3, 120);
                    new StringBuilder().append(StringDecoderB.b((StringDecoderB.a() * 5) % StringDecoderB.a() != 0 ? StringHelper.transform("", 70) : "", 3, 53)).append(dialogName).toString();
                }
                
            }
            ComponentStyled componentFound = ComponentRegistry.getComponent(dialogName);
            if(componentFound!=null){
                componentFound.dismiss();
            }else{
                StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() != 0 ? StringTableJ.b("", 121, 83) : "", 5, 84);
                new StringBuilder().append(StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() == 0 ? "" : StringHelper.transform("", 108), 4, 40)).append(dialogName).toString();
            }
            if(sep > 0){
                navigate(context, next.substring(sep+1));
            }
        }catch (IgnoredException e){
            
        }
    }
    
    public final void handleParamLink(ConfigurationPage context, String url) {
        try{
            int firstPlaceHolderIndex = url.indexOf("");
            int lastPlaceHolderIndex = url.indexOf("");    
            if(firstPlaceHolderIndex > 0  && lastPlaceHolderIndex > 0){
                String typeOfCmd = url.substring(1,firstPlaceHolderIndex);
                String value = url.substring(firstPlaceHolderIndex+1,lastPlaceHolderIndex);           
                NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() != 0 ? StringTableJ.b("", 102, 36) : "", 2);
                new StringBuilder().append(NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() == 0 ? "" : StringHelper.transform("", 26), 2)).append(value).append(NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() != 0 ? StringTableM.b(34, 67, "") : "", 5)).append(typeOfCmd).toString();
                boolean next = false;
                boolean alternatives = false;           
                String typeOfNext = "";
                firstPlaceHolderIndex = url.indexOf("", lastPlaceHolderIndex);
                int alternativesIndex = url.indexOf("", lastPlaceHolderIndex);          
                if(firstPlaceHolderIndex > 0 && (alternativesIndex < 0 || firstPlaceHolderIndex < alternativesIndex)){
                    typeOfNext = url.substring(firstPlaceHolderIndex+1);
                    next = true;
                }else if(alternativesIndex > 0){
                    typeOfNext = url.substring(alternativesIndex+1);
                    next = true;
                    alternatives = true;
                }                
                NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() == 0 ? "" : StringDecoder.b("", 108, 112), 4);
                new StringBuilder().append(NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() != 0 ? StringTableM.b(47, 69, "") : "", 4)).append(typeOfNext).append(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringDecoderE.b(100, ""), 5)).append(next).append(NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() != 0 ? StringTableGA.b(11, "") : "", 3)).append(alternatives).toString();
                RemoteLogger.getInstance().logEvent(NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() != 0 ? StringHelper.transform("", 64) : "", 5), NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() != 0 ? StringTableM.b(22, 39, "") : "", 5) + value + NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() == 0 ? "" : StringTableM.b(66, 82, ""), 1) + typeOfCmd + NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() == 0 ? "" : StringTableG.b(71, 93, ""), 4) + url, context);
                boolean applied = false;
                if(typeOfCmd.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() != 0 ? NumberDecoder.b("", 75) : "", 4))){
                    applied = CommandHandler.getInstance().handleCommand(activity, value);
                }else if(typeOfCmd.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringTableJ.b("", 32, 21), 3))){
                    applied = CommandHandler.getInstance().dispatch(listener, value);
                }else if(typeOfCmd.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() != 0 ? NumberDecoder.b("", 11) : "", 4))){
                    if(context != null){
                        context.fireRegisterActions(value);
                        if(value.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() != 0 ? StringTableG.b(115, 83, "") : "", 2))){
                            pendingActions.closePage(context, dialogListener);
                        }
                        if(value.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringTableG.b(13, 53, ""), 4))){
                            context.setProcessName(null);
                            pendingActions.closePage(context, dialogListener);
                        }
                    }
                }else if(app.handleCommand(typeOfCmd, value)){
                    applied = true;
                }else if(typeOfCmd.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() != 0 ? StringTableM.b(35, 84, "") : "", 3))
                        && value.startsWith(NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() == 0 ? "" : StringTableJ.b("", 15, 13), 3))){
                    String[] commandLinkUrlParts = value.split("");
                    String commandLinkUrl = commandLinkUrlParts.length == 2 ? commandLinkUrlParts[1] : "";
                    applied = handleCommandLink(context, commandLinkUrl);
                }else{
                    if(typeOfCmd.equalsIgnoreCase(NumberDecoder.b((NumberDecoder.a() * 4) % NumberDecoder.a() != 0 ? NumberDecoder.b("", 9) : "", 4))){
                        if(value.startsWith(NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() != 0 ? StringTableGA.b(76, "") : "", 4))){
                            VTCommonActivity vtactivity = (VTCommonActivity)AppSession.getInstance().getActivity();
                            vtactivity.popKey();
                        }
                    }
                    applied = CommandHandler.getInstance().checkValue(context, typeOfCmd, value);
                }
                if(next == true && (!alternatives || !applied) ){
                    NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() != 0 ? StringDecoderE.b(19, "") : "", 4);
                    new StringBuilder().append(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringDecoderB.b("", 5, 73), 2)).append(typeOfNext).append("").toString();
                    navigate(context, typeOfNext);
                }
            }
        } catch (IgnoredException e) {
            
        }
    }
    
    public final void handleAlternateLink(ConfigurationPage context, String url) {
        try{
            int firstPlaceHolderIndex = url.indexOf("");
            int lastPlaceHolderIndex = url.indexOf("");
            if(firstPlaceHolderIndex > 0  && lastPlaceHolderIndex > 0){
                String typeOfCmd = url.substring(1,firstPlaceHolderIndex);
                String value = url.substring(firstPlaceHolderIndex+1,lastPlaceHolderIndex);            
                boolean next = false;
                String typeOfNext = "";
                int alternativesIndex = url.indexOf("", lastPlaceHolderIndex);
                if(alternativesIndex > 0){
                    typeOfNext = url.substring(alternativesIndex+1);
                    next = true;
                }
                StringTableJ.b((StringTableJ.a() * 3) % StringTableJ.a() != 0 ? StringDecoderB.b("", 86, 81) : "", 2, 53);
                new StringBuilder().append(StringTableJ.b((StringTableJ.a() * 2) % StringTableJ.a() == 0 ? "" : StringDecoderE.b(101, ""), 4, 120)).append(value).append(StringTableJ.b((StringTableJ.a() * 4) % StringTableJ.a() != 0 ? StringDecoder.b("", 50, 81) : "", 5, 69)).append(typeOfCmd).toString();
                StringTableJ.b((StringTableJ.a() * 4) % StringTableJ.a() != 0 ? StringHelper.transform("", 117) : "", 5, 65);
                new StringBuilder().append(StringTableJ.b((StringTableJ.a() * 5) % StringTableJ.a() != 0 ? StringTableA.b(74, 90, "") : "", 5, 113)).append(typeOfNext).append(StringTableJ.b((StringTableJ.a() * 2) % StringTableJ.a() != 0 ? StringTableG.b(38, 25, "") : "", 4, 117)).append(next).toString();
                RemoteLogger.getInstance().logEvent(StringTableJ.b((StringTableJ.a() * 3) % StringTableJ.a() != 0 ? StringDecoderE.b(25, "") : "", 3, 102), StringTableJ.b((StringTableJ.a() * 5) % StringTableJ.a() == 0 ? "" : StringTableJ.b("", 101, 96), 3, 41) + typeOfCmd + StringTableJ.b((StringTableJ.a() * 2) % StringTableJ.a() == 0 ? "" : StringTableJ.b("", 80, 59), 2, 48) + value + StringTableJ.b((StringTableJ.a() * 4) % StringTableJ.a() == 0 ? "" : StringTableA.b(17, 46, ""), 3, 86) + url, context);
                CommandHandler.getInstance().applyToAll(context, typeOfCmd, value);
                if(next == true){
                	StringTableJ.b((StringTableJ.a() * 3) % StringTableJ.a() != 0 ? StringTableM.b(50, 10, "") : "", 3, 114);
                	new StringBuilder().append(StringTableJ.b((StringTableJ.a() * 5) % StringTableJ.a() == 0 ? "" : StringTableA.b(79, 84, ""), 3, 80)).append(typeOfNext).append("").toString();
                    navigate(context, typeOfNext);
                }
            }
        } catch (IgnoredException e) {
            
        }
    }
    
    public final void openMail(String url, ConfigurationPage context) {
        try{
            RemoteLogger.getInstance().logMessage(StringDecoderB.b((StringDecoderB.a() * 5) % StringDecoderB.a() != 0 ? StringTableA.b(8, 46, "") : "", 4, 3) + url, context);        
            Intent email = new Intent(StringDecoderB.b((StringDecoderB.a() * 2) % StringDecoderB.a() != 0 ? NumberDecoder.b("", 12) : "", 5, 35));
            MailTo mailto = MailTo.parse(url.replace(StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() != 0 ? StringDecoderB.b("", 73, 106) : "", 2, 87), StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() == 0 ? "" : StringTableM.b(13, 25, ""), 1, 86)).replace(StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() == 0 ? "" : StringTableA.b(56, 43, ""), 2, 113), StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() != 0 ? StringDecoderB.b("", 7, 117) : "", 3, 27)));
            email.setType(StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() != 0 ? StringDecoderB.b("", 93, 98) : "", 2, 103));        
            email.putExtra(StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() != 0 ? NumberDecoder.b("", 118) : "", 1, 68), new String[]{mailto.getTo()});
            email.putExtra(StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() == 0 ? "" : StringDecoder.b("", 122, 84), 4, 26), mailto.getSubject());
            if (mailto.getBody() != null) {
                email.putExtra(StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() == 0 ? "" : StringHelper.transform("", 126), 5, 95), mailto.getBody().replace(StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() == 0 ? "" : StringDecoderE.b(61, ""), 4, 24), "").replace(StringDecoderB.b((StringDecoderB.a() * 5) % StringDecoderB.a() != 0 ? StringDecoder.b("", 67, 103) : "", 1, 110), ""));   
            } 
            activity.startActivity(Intent.createChooser(email, StringDecoderB.b((StringDecoderB.a() * 4) % StringDecoderB.a() != 0 ? StringDecoderB.b("", 123, 13) : "", 3, 75)));
        } catch (IgnoredException e) {
            
        }
    }
    
    public final void openDialogAction(ConfigurationPage context, String url) {
        try{
            String dialogName = url.substring(1);        
            RemoteLogger.getInstance().logMessage(StringDecoderE.b(3, (StringDecoderE.a() * 2) % StringDecoderE.a() == 0 ? "" : StringTableG.b(25, 96, "")) + dialogName + StringDecoderE.b(4, (StringDecoderE.a() * 5) % StringDecoderE.a() == 0 ? "" : StringTableGA.b(22, "")) + url, context);
            
            PopupDialog dialogFound = PageCache.getInstance().getPage(dialogName);
            if(dialogFound!= null){
                dialogFound.applyContext(context);
                Dialog dialog = dialogFound.getDialog();
                if(dialog!=null){
                    dialog.show();
                }else{
                    StringDecoderE.b(3, (StringDecoderE.a() * 5) % StringDecoderE.a() == 0 ? "" : StringTableM.b(5, 110, ""));
                    new StringBuilder().append(StringDecoderE.b(4, (StringDecoderE.a() * 5) % StringDecoderE.a() == 0 ? "" : StringHelper.transform("", 123))).append(dialogName).toString();
                }
                
            }
            ComponentStyled componentFound = ComponentRegistry.getComponent(dialogName);
            if(componentFound!=null){
                componentFound.open();
            }else{
                StringDecoderE.b(2, (StringDecoderE.a() * 5) % StringDecoderE.a() != 0 ? StringTableA.b(7, 15, "") : "");
                new StringBuilder().append(StringDecoderE.b(1, (StringDecoderE.a() * 3) % StringDecoderE.a() == 0 ? "" : StringTableM.b(17, 113, ""))).append(dialogName).toString();
            }
       } catch (IgnoredException e) {
           
       }
    }

    public final void openExternalUri(String url, ConfigurationPage context) {
        String[] uriParts = url.split(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringDecoderB.b("", 85, 114), 3));
        String sUri = AppSession.replacePlaceholders(uriParts[1]);        
        RemoteLogger.getInstance().logMessage(NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() == 0 ? "" : StringTableA.b(43, 124, ""), 4) + sUri + NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringHelper.transform("", 95), 6) + url, context);        
        Intent browser = new Intent(NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() != 0 ? StringTableJ.b("", 106, 79) : "", 5), Uri.parse(sUri));
        try {
            activity.startActivity(browser);
        }
        catch (ActivityNotFoundException e) {
            EventDispatcher.INSTANCE.log(e, LogLevel.WARNING);
            NumberDecoder.b((NumberDecoder.a() * 2) % NumberDecoder.a() != 0 ? StringDecoderB.b("", 38, 64) : "", 5);
            new StringBuilder().append(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringHelper.transform("", 84), 1)).append(sUri).append(NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() == 0 ? "" : StringDecoder.b("", 88, 26), 4)).toString();
        }
        catch (Exception ex) {
            EventDispatcher.INSTANCE.log(ex, LogLevel.WARNING);
            NumberDecoder.b((NumberDecoder.a() * 3) % NumberDecoder.a() != 0 ? NumberDecoder.b("", 15) : "", 4);
            new StringBuilder().append(NumberDecoder.b((NumberDecoder.a() * 5) % NumberDecoder.a() != 0 ? StringTableGA.b(124, "") : "", 5)).append(ex.getMessage()).toString();
        }
    }
    
    public final void handleActionLink(String url, ConfigurationPage context) {
        try{
            String next = url.substring(1);
            RemoteLogger.getInstance().logMessage(StringTableG.b(55, 1, (StringTableG.a() * 3) % StringTableG.a() != 0 ? StringTableJ.b("", 106, 9) : "") + next + StringTableG.b(115, 3, (StringTableG.a() * 3) % StringTableG.a() != 0 ? StringTableA.b(21, 30, "") : "") + url, context);        
            ComponentStyled componentFound = ComponentRegistry.getComponent(next);
            if(componentFound!=null){
                componentFound.activate();
            }else{
                StringTableG.b(115, 4, (StringTableG.a() * 2) % StringTableG.a() == 0 ? "" : StringTableA.b(54, 35, ""));
                new StringBuilder().append(StringTableG.b(44, 5, (StringTableG.a() * 2) % StringTableG.a() == 0 ? "" : StringTableM.b(27, 30, ""))).append(next).toString();
            }
        }catch (IgnoredException e){
            
        }
    }
    
    public final void handleFormLink(ConfigurationPage context, String next) {
        try{
            int firstPlaceHolderIndex = next.indexOf("");
            int lastPlaceHolderIndex = next.lastIndexOf("");
            int endParamsIndex = next.indexOf("");
            if(endParamsIndex == -1){
                endParamsIndex = lastPlaceHolderIndex;
            }
            if(firstPlaceHolderIndex > 0  && lastPlaceHolderIndex > 0){
                String idSelect = next.substring(1,firstPlaceHolderIndex);
                String remoteForm = next.substring(firstPlaceHolderIndex+1, endParamsIndex);
                if(remoteForm.length() > 0){
                    pendingActions.restorePage(dialogListener, context, idSelect, remoteForm, next);
                }
            }
        } catch (IgnoredException e) {
            
        }
    }
    
    public final void handleStateUpdate(ConfigurationReader configCtx, String next) {
        ConfigurationState state = findConfigurationState(configCtx, next);
        try {
            ServiceRegistry.getContext().onStateChanged(state);
        }
        catch (LifecycleException ex) {
            EventDispatcher.INSTANCE.log(ex, LogLevel.WARNING);
            StringDecoderB.b((StringDecoderB.a() * 5) % StringDecoderB.a() != 0 ? StringHelper.transform("", 49) : "", 4, 24);
            StringDecoderB.b((StringDecoderB.a() * 3) % StringDecoderB.a() != 0 ? StringDecoderB.b("", 34, 57) : "", 4, 51);
        }
    }

    public void setListener(BridgeEvents listener) {
        try{
            this.listener = listener;
        }catch (IgnoredException e){
            
        }
    }

    public void setDialogListener(BridgeControl dialogControl) {
        try{
            this.dialogListener = dialogControl;
        }catch (IgnoredException e){
            
        }
    }

}
