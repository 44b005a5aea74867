package app.download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;

import app.download.commands.ConnectCommand;
import app.commands.ExtendedListingCommand;
import app.download.commands.MessageResponse;
import app.commands.ModeCommand;
import app.commands.RecordParser;
import app.commands.SettingsCommand;
import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;
import app.prefs.Preferences;
import app.prefs.ServiceConfig;
import app.prefs.ServiceRegistry;
import app.prefs.StorageException;
import puzzle.grid.WordGrid;
import app.archive.HexCodec;
import app.archive.RandomSource;
import app.prefs.SessionControl;

import app.strings.StringHelper;
import strings.AlternateDecoder;
import strings.ExtraStrings;
import strings.LoginStrings;
import strings.ReplyStrings;
import strings.StringDecoder;
import texts.ConnectStrings;
import texts.ConstantStrings;
import texts.RequestStrings;

import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;

public class DownloadSession
implements app.timer.Callback {
    public static final Charset utf8Charset;
    public static DownloadSession instance;
    public MessageResponse pendingMessage;
    public app.commands.RecordBuilder pendingRequest;
    public app.records.HttpTransport connection;
    public int lastPackage;
    public app.session.Session screen;
    public boolean ready = false;
    public static boolean sending;
    public String serverAddress;

    static {
        // Assigned through a local so the final field is set exactly once.
        Charset charset = null;
        try {
            int seed = StringHelper.randomOneToSeventyFive();
            charset = Charset.forName(StringHelper.transform(seed * 5 % seed != 0 ? StringDecoder.decode("", 18, 21) : "", 4));
            sending = false;
        } catch (FallbackException fallbackException) {
        }
        utf8Charset = charset;
    }

    public static void clearStatus() {
        try {
            Preferences.getCurrent().setString(10, "");
            Preferences.getCurrent().setString(200, "");
            Preferences.getCurrent().setString(201, "");
            Preferences.getCurrent().save();
        } catch (FallbackException fallbackException) {
        }
    }

    public static DownloadSession getInstance() {
        try {
            if (instance == null) {
                instance = new DownloadSession();
            }
            return instance;
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public MessageResponse getPendingMessage() {
        return this.pendingMessage;
    }

    public void sendState(int n) {
        try {
            Preferences.getCurrent().sendStatus(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void sendCommand(int n, String string) {
        try {
            this.releaseConnection();
            DownloadSession.clearStatus();
            Preferences.getCurrent().dispatch(n, string, sending);
        } catch (FallbackException fallbackException) {
        }
    }

    public void sendTypedCommand(TransportListener.TransportError transportError, String string) {
        try {
            this.releaseConnection();
            DownloadSession.clearStatus();
            // Maps the transport error to the status code that is sent.
            int n = 269;
            switch (transportError) {
                case CONNECT_FAILED: {
                    n = 211;
                    break;
                }
                case TIMEOUT: {
                    n = 233;
                    break;
                }
                case SSL_ERROR: {
                    n = 577;
                    break;
                }
                case PROTOCOL_FAILED: {
                    n = 571;
                    break;
                }
                case CANCELLED: 
                case CLOSED: {
                    n = 269;
                    break;
                }
                default: {
                    n = 227;
                    break;
                }
            }
            this.sendCommand(n, string);
            return;
        } catch (FallbackException fallbackException) {
        }
    }

    public void handleReply(app.configuration.ConfigurationPage configurationPage, Option option, StringBuffer stringBuffer) {
        try {
            int prefixSeed = ReplyStrings.seed();
            if (stringBuffer.toString().startsWith(ReplyStrings.decode(110, 2, prefixSeed * 2 % prefixSeed == 0 ? "" : ConnectStrings.decode("", 52, 48)))) {
                String string = stringBuffer.toString().substring(stringBuffer.toString().indexOf("") + 1);
                this.sendCommand(547, string);
                return;
            }
            RecordParser messageParser = RecordParser.createParser(configurationPage, stringBuffer, this);
            if (messageParser == null) {
                this.sendCommand(241, "");
                return;
            }
            String string = messageParser.getType();
            int typeSeed = ReplyStrings.seed();
            if (!string.equals(ReplyStrings.decode(40, 3, typeSeed * 2 % typeSeed != 0 ? RequestStrings.decode("", 19) : ""))) {
                this.sendCommand(257, "");
                return;
            }
            if (!messageParser.getPublisher().equals(this.getUserId())) {
                this.sendCommand(263, "");
                return;
            }
            DownloadSession.clearStatus();
            this.releaseConnection();
            if (messageParser != null && messageParser instanceof MessageResponse) {
                MessageResponse messageResponse = (MessageResponse)messageParser;
                messageParser.validate(this);
                this.sendCommand(593, messageResponse.getTitle());
                return;
            }
            if (this.getScreenText().trim().equals("")) {
                if (messageParser.getMode() == 110 || messageParser.getMode() == 111) {
                    if (messageParser.getSummary().trim().equals("")) {
                        this.sendCommand(271, "");
                        return;
                    }
                    this.setScreenTitle(messageParser.getSummary());
                } else if (messageParser.getMode() != 0) {
                    this.sendCommand(281, "");
                    return;
                }
            } else if (!this.getScreenText().equals(messageParser.getSummary())) {
                if (messageParser.getMode() == 110 || messageParser.getMode() == 111 || messageParser.getMode() == 0) {
                    if (messageParser.getSummary().trim().equals("")) {
                        this.sendCommand(283, "");
                        return;
                    }
                    this.setScreenTitle(messageParser.getSummary());
                } else {
                    this.sendCommand(337, "");
                    return;
                }
            }
            messageParser.getHeaderValue();
            this.getScreenIndex();
            if (messageParser.getMode() == 2) {
                this.setScreenIndex(messageParser.getHeaderValue());
                this.sendCommand(379, "");
                return;
            }
            this.setScreenProgress(messageParser.getHeaderValue());
            String string2 = messageParser.getType();
            int modeSeed = ReplyStrings.seed();
            if (string2.equals(ReplyStrings.decode(125, 2, modeSeed * 5 % modeSeed != 0 ? StringDecoder.decode("", 100, 28) : ""))) {
                if (((ModeCommand)messageParser).getResultCode() != 0) {
                    this.sendCommand(317, "");
                }
                return;
            }
            if (messageParser.validate(this)) {
                Preferences.getCurrent().sendStatus(this.lastPackage);
            }
            return;
        } catch (FallbackException fallbackException) {
        }
    }

    public void advanceIndex() {
        try {
            int n = this.getScreenIndex();
            this.screen.setOrder(n + 1);
        } catch (FallbackException fallbackException) {
        }
    }

    public void attachScreen(app.session.Session session) {
        try {
            this.screen = session;
            if (Preferences.getCurrent().getPendingRequests().isEmpty()) {
                this.createKey();
            }
        } catch (FallbackException fallbackException) {
        }
    }

    public void markReady() {
        try {
            this.ready = true;
        } catch (FallbackException fallbackException) {
        }
    }

    public void startLogin(String string) {
        try {
            this.setScreenRank(2);
            SessionControl.clear();
            Preferences.getCurrent().open();
            SessionControl.start(string);
        } catch (FallbackException fallbackException) {
        }
    }

    public boolean loginOffline() {
        boolean bl = false;
        try {
            this.pendingRequest = new ExtendedListingCommand(null, this, Preferences.getCurrent().getDeviceInfo());
        } catch (StorageException storageException) {
            if (storageException.getKind() == StorageException.Kind.FAILED) {
                int seed = LoginStrings.seed();
                this.sendCommand(587, LoginStrings.decode(59, 4, seed * 2 % seed != 0 ? AlternateDecoder.decode("", 30, 85) : ""));
                return false;
            }
        }
        String string = this.pendingRequest.getName();
        this.pendingRequest = null;
        ServiceConfig serviceConfig = ServiceRegistry.getConfig();
        int keySeed = LoginStrings.seed();
        String string2 = serviceConfig.getValue(LoginStrings.decode(111, 5, keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decode("", 81, 19)));
        int n = -1;
        try {
            n = Integer.parseInt(string2) * 1000;
        } catch (NumberFormatException numberFormatException) {
            int firstSeed = LoginStrings.seed();
            LoginStrings.decode(29, 5, firstSeed * 2 % firstSeed == 0 ? "" : ExtraStrings.decode(102, 4, ""));
            int secondSeed = LoginStrings.seed();
            LoginStrings.decode(108, 5, secondSeed * 2 % secondSeed == 0 ? "" : ReplyStrings.decode(52, 53, ""));
        }
        this.connection = ServiceRegistry.getFormatter().getSource();
        this.connection.setListener(new ReceiveHandler(null, this));
        Option option = new Option(HttpTransport.HttpMethod.POST, this.serverAddress, n, string);
        this.buildOptimalDeltas();
        this.sendRequest(null, option);
        String string3 = Preferences.getCurrent().getString(200);
        int offlineSeed = LoginStrings.seed();
        if (string3.equals(LoginStrings.decode(23, 6, offlineSeed * 3 % offlineSeed != 0 ? ConstantStrings.decode(7, "") : ""))) {
            ServiceRegistry.getConfig().setEnabled(true);
        } else {
            String string4 = Preferences.getCurrent().getString(200);
            int acceptSeed = LoginStrings.seed();
            if (string4.equals(LoginStrings.decode(108, 4, acceptSeed * 3 % acceptSeed != 0 ? RequestStrings.decode("", 33) : ""))) {
                bl = true;
            }
        }
        Preferences.getCurrent().setString(200, "");
        Preferences.getCurrent().setString(201, "");
        Preferences.getCurrent().setString(202, "");
        return bl;
    }

    public void connectSession(app.configuration.ConfigurationPage configurationPage) {
        if (this.pendingRequest != null) {
            this.pendingRequest = null;
        }
        try {
            this.pendingRequest = new ConnectCommand(configurationPage, this, Preferences.getCurrent().getDeviceInfo());
        } catch (StorageException storageException) {
            if (storageException.getKind() == StorageException.Kind.FAILED) {
                int seed = ConnectStrings.seed();
                this.sendCommand(587, ConnectStrings.decode(seed * 4 % seed == 0 ? "" : LoginStrings.decode(16, 60, ""), 5, 30));
                return;
            }
        }
        String string = this.pendingRequest.getName();
        this.pendingRequest = null;
        if (this.connection != null) {
            this.connection = null;
        }
        this.connection = ServiceRegistry.getFormatter().getSource();
        this.connection.setListener(new ReceiveHandler(configurationPage, this));
        Option option = new Option(HttpTransport.HttpMethod.POST, this.serverAddress, -1, string);
        this.buildOptimalDeltas();
        this.sendRequest(configurationPage, option);
    }

    public void setScreenRank(int n) {
        try {
            this.screen.setRank(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenText(String string) {
        try {
            this.screen.setTag(string);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenCount(int n) {
        try {
            this.screen.setCount(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setServerAddress(String string) {
        try {
            this.serverAddress = string;
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenProgress(int n) {
        try {
            this.screen.setStatus(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void clearScreen() {
        try {
            this.screen.touchTime();
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenBreadth(int n) {
        try {
            this.screen.setWidth(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenLevel(int n) {
        try {
            this.screen.setDepth(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenWidth(int n) {
        try {
            this.screen.setSize(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenHeight(int n) {
        try {
            this.screen.setMode(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenColor(int n) {
        try {
            this.screen.setVolume(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenFlags(int n) {
        try {
            this.screen.setBrightness(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenOffset(int n) {
        try {
            this.screen.setTheme(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenSpeed(int n) {
        try {
            this.screen.setSpeed(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenMode(int n) {
        try {
            this.screen.setLevel(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenState(int n) {
        try {
            this.screen.setScore(n);
        } catch (FallbackException fallbackException) {
        }
    }

    /** The name under which the login replies reload the session's packages: resumeDownload. */
    public void loadEntries() {
        resumeDownload();
    }

    public void setLastPackage(int n) {
        try {
            this.lastPackage = n;
        } catch (FallbackException fallbackException) {
        }
    }

    @Override
    public void onFire() {
        try {
            this.releaseConnection();
            Preferences.getCurrent().sendStatus(this.lastPackage);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenIndex(int n) {
        try {
            this.screen.setOrder(n);
        } catch (FallbackException fallbackException) {
        }
    }

    public final void releaseConnection() {
        try {
            Preferences.getCurrent().resetTransfer();
            if (this.connection != null) {
                this.connection.setListener(null);
                this.connection.closeConnection();
                this.connection = null;
            }
        } catch (FallbackException fallbackException) {
        }
    }

    public void setScreenTitle(String string) {
        try {
            this.screen.setPath(string);
        } catch (FallbackException fallbackException) {
        }
    }

    public void sendBatch(app.configuration.ConfigurationPage configurationPage, int n, int n2, int n3, int[] nArray, String[] stringArray) {
        try {
            Preferences.getCurrent().queueTransfer(configurationPage, n, n2, n3, nArray, stringArray);
        } catch (FallbackException fallbackException) {
        }
    }

    public void setPendingMessage(MessageResponse messageResponse) {
        try {
            this.pendingMessage = messageResponse;
        } catch (FallbackException fallbackException) {
        }
    }

    public void sendMessage(app.configuration.ConfigurationPage configurationPage, int n, String string) {
        try {
            Preferences.getCurrent().enqueue(configurationPage, n, string);
        } catch (FallbackException fallbackException) {
        }
    }

    public void startDownload() {
        try {
            sending = true;
            Preferences.getCurrent().beginSession();
            if (this.pendingRequest != null) {
                this.pendingRequest = null;
            }
            this.pendingRequest = new SettingsCommand(this, Preferences.getCurrent().getBrowser().getName(), Preferences.getCurrent().getBrowser().getVersion(), Preferences.getCurrent().getBrowser().getLanguage(), Preferences.ParseMode.DEFAULT);
            String string = this.pendingRequest.getName();
            this.pendingRequest = null;
            this.connection = ServiceRegistry.getFormatter().getSource();
            this.connection.setListener(new ReceiveHandler(null, this));
            Option option = new Option(HttpTransport.HttpMethod.POST, this.serverAddress, -1, string);
            this.buildOptimalDeltas();
            this.sendRequest(null, option);
            sending = false;
            String string2 = "";
            if (!Preferences.isActivated() && !(string2 = Preferences.getCurrent().getString(200)).equals("")) {
                int seed = RequestStrings.seed();
                if (string2.equals(RequestStrings.decode(seed * 2 % seed == 0 ? "" : LoginStrings.decode(42, 106, ""), 4))) {
                    Preferences.getCurrent().clearAccount();
                }
                if (!Preferences.getCurrent().getString(201).equals("")) {
                    Preferences.getCurrent().markUpdated();
                    ServiceRegistry.getConfig().setStatus(Integer.parseInt(string2));
                }
            }
            return;
        } catch (FallbackException fallbackException) {
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    public final void buildOptimalDeltas() {
        String string = Preferences.getCurrent().getString(159);
        if (string != null && string.length() > 0) {
            try {
                List list = (List)ServiceRegistry.getParser().parse(string);
                this.connection.setHeaders(list);
            } catch (Exception exception) {
            }
        }
    }

    public boolean createKeyIfEmpty() {
        try {
            if (Preferences.getCurrent().getPendingRequests().isEmpty()) {
                DownloadSession.clearStatus();
                this.createKey();
            }
            return true;
        } catch (FallbackException fallbackException) {
            return false;
        }
    }

    public boolean applyDecision(byte[] byArray) {
        try {
            int n = Preferences.getCurrent().getPlatformCode();
            int n2 = Preferences.getCurrent().getChannel();
            OptimalPackageDownloadDecisionAction optimalPackageDownloadDecisionAction = new OptimalPackageDownloadDecisionAction(byArray, n, n2);
            if (!optimalPackageDownloadDecisionAction.g()) {
                return false;
            }
            Preferences.getCurrent().storeDecision(new DownloadDecision(optimalPackageDownloadDecisionAction.e(), optimalPackageDownloadDecisionAction.c()));
            boolean bl = optimalPackageDownloadDecisionAction.f();
            int n3 = optimalPackageDownloadDecisionAction.h();
            String string = optimalPackageDownloadDecisionAction.d();
            this.screen.setSpeed(n3);
            this.screen.setEnabled(bl);
            this.screen.setLabel(string);
            this.setScreenRank(5);
            return true;
        } catch (FallbackException fallbackException) {
            return false;
        }
    }

    public void resumeDownload() {
        try {
            this.screen.refresh();
            Preferences.getCurrent().pauseDownload();
            Preferences.getCurrent().resumeDownload();
        } catch (FallbackException fallbackException) {
        }
    }

    public void sendRequest(app.configuration.ConfigurationPage configurationPage, Option option) {
        this.screen.setBonus();
        if (this.connection.execute(option)) {
            try {
                HttpTransport transport = this.connection;
                int prefixSeed = RequestStrings.seed();
                StringBuilder builder = new StringBuilder(RequestStrings.decode(prefixSeed * 5 % prefixSeed != 0 ? ExtraStrings.decode(30, 69, "") : "", 3));
                String payload = option.getPayload();
                int encodingSeed = RequestStrings.seed();
                transport.writeBody(builder.append(URLEncoder.encode(payload, RequestStrings.decode(encodingSeed * 4 % encodingSeed != 0 ? ExtraStrings.decode(38, 78, "") : "", 3))).toString().getBytes(utf8Charset));
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
            }
        }
    }

    public void createKey() {
        try {
            byte[] byArray = RandomSource.getInstance().nextBytes(16);
            Preferences.getCurrent().setToken(HexCodec.encode(byArray));
            this.ready = false;
        } catch (FallbackException fallbackException) {
        }
    }

    public int[] getPackageParts(app.configuration.ConfigurationPage configurationPage, int n) {
        try {
            WordGrid wordGrid = Preferences.getCurrent().getGrid(configurationPage, n);
            if (wordGrid == null) {
                return null;
            }
            return wordGrid.getParts();
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public String[] getPackageNames(app.configuration.ConfigurationPage configurationPage, int n) {
        try {
            WordGrid wordGrid = Preferences.getCurrent().getGrid(configurationPage, n);
            if (wordGrid == null) {
                return null;
            }
            return wordGrid.getNames();
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public int[] getScreenSizes() {
        try {
            return this.screen.getSizes(true);
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public String getServerText(int n) {
        try {
            return Preferences.getCurrent().getServerLine(n);
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public int getPackageSize(app.configuration.ConfigurationPage configurationPage, int n) {
        try {
            WordGrid wordGrid = Preferences.getCurrent().getGrid(configurationPage, n);
            return wordGrid.getSize();
        } catch (FallbackException fallbackException) {
            return 0;
        }
    }

    public int[] getPackageTotals() {
        try {
            return Preferences.getCurrent().getSavedIndexes();
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public String getScreenTitle() {
        try {
            return this.screen.getTitle();
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public int getScreenCount() {
        try {
            return this.screen.getCount();
        } catch (FallbackException fallbackException) {
            return 0;
        }
    }

    public int getScreenPage() {
        try {
            return this.screen.getPage();
        } catch (FallbackException fallbackException) {
            return 0;
        }
    }

    public String getDeviceName() {
        int seed = ConstantStrings.seed();
        return ConstantStrings.decode(5, seed * 4 % seed != 0 ? ConstantStrings.decode(87, "") : "");
    }

    public String getUserId() {
        try {
            return Preferences.getCurrent().getUserIdentifier();
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public int getScreenIndex() {
        try {
            return this.screen.getOrder();
        } catch (FallbackException fallbackException) {
            return 0;
        }
    }

    public String getSessionState() {
        try {
            return String.valueOf(Preferences.getCurrent().getRemaining());
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

    public String getScreenText() {
        try {
            return this.screen.getText();
        } catch (FallbackException fallbackException) {
            return null;
        }
    }

}
