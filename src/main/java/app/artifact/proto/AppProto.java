/*
 * Holds one module of a configuration package and converts it to and from protobuf wire bytes. It
 * has seven scalar fields, a string-to-string properties map, a repeated list of SDKs and four
 * optional nested messages. parseFrom fills a fresh instance through the inherited parse and
 * readField, and writeFields writes fields 1 to 13 in order. Empty strings, a false main-module
 * flag and unset nested messages are left off. The nested messages use null to mean unset: each
 * has method tests for null, while each get method returns a new empty default, so callers need no
 * null checks.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A module of the configuration package (field numbers in the order below, from 1). */
public final class AppProto extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public AppProto setName(String value) {
        name_ = value;
        return this;
    }

    private String version_ = "";

    public String getVersion() {
        return version_;
    }

    public AppProto setVersion(String value) {
        version_ = value;
        return this;
    }

    /**
     * False is the default and is never written, so a module marked false and one with no flag
     * read back the same.
     */
    private boolean isMainModule_ = false;

    public boolean getIsMainModule() {
        return isMainModule_;
    }

    public AppProto setIsMainModule(boolean value) {
        isMainModule_ = value;
        return this;
    }

    private String institutionCode_ = "";

    public String getInstitutionCode() {
        return institutionCode_;
    }

    public AppProto setInstitutionCode(String value) {
        institutionCode_ = value;
        return this;
    }

    private String applicationTheme_ = "";

    public String getApplicationTheme() {
        return applicationTheme_;
    }

    public AppProto setApplicationTheme(String value) {
        applicationTheme_ = value;
        return this;
    }

    private String startView_ = "";

    public String getStartView() {
        return startView_;
    }

    public AppProto setStartView(String value) {
        startView_ = value;
        return this;
    }

    private String pushStartView_ = "";

    public String getPushStartView() {
        return pushStartView_;
    }

    public AppProto setPushStartView(String value) {
        pushStartView_ = value;
        return this;
    }

    /**
     * A LinkedHashMap keeps keys in first-insert order for writeEntries. Putting an existing key
     * replaces its value without moving the key.
     */
    private final Map<String, String> properties_ = new LinkedHashMap<>();

    /**
     * A read-only view backed by the live map, so later puts show through it.
     */
    public Map<String, String> getPropertiesMap() {
        return Collections.unmodifiableMap(properties_);
    }

    public AppProto putProperties(String key, String value) {
        properties_.put(key, value);
        return this;
    }

    private final List<SdkProto> sdks_ = new ArrayList<>();

    public List<SdkProto> getSdksList() {
        return Collections.unmodifiableList(sdks_);
    }

    public int getSdksCount() {
        return sdks_.size();
    }

    public SdkProto getSdks(int index) {
        return sdks_.get(index);
    }

    public AppProto addSdks(SdkProto value) {
        sdks_.add(value);
        return this;
    }

    /**
     * Null means unset. Only setErrorBranch or a field-10 record makes it non-null, and
     * setErrorBranch(null) clears it again.
     */
    private ErrorBranchProto errorBranch_;

    public boolean hasErrorBranch() {
        return errorBranch_ != null;
    }

    public ErrorBranchProto getErrorBranch() {
        // The default is a new instance on each call and is not stored, so changes made to it
        // never reach this module; use setErrorBranch to attach a branch.
        return errorBranch_ != null ? errorBranch_ : new ErrorBranchProto();
    }

    public AppProto setErrorBranch(ErrorBranchProto value) {
        errorBranch_ = value;
        return this;
    }

    private AliasesProto aliases_;

    public boolean hasAliases() {
        return aliases_ != null;
    }

    public AliasesProto getAliases() {
        return aliases_ != null ? aliases_ : new AliasesProto();
    }

    public AppProto setAliases(AliasesProto value) {
        aliases_ = value;
        return this;
    }

    private TrackingProto trackingMetadata_;

    public boolean hasTrackingMetadata() {
        return trackingMetadata_ != null;
    }

    public TrackingProto getTrackingMetadata() {
        return trackingMetadata_ != null ? trackingMetadata_ : new TrackingProto();
    }

    public AppProto setTrackingMetadata(TrackingProto value) {
        trackingMetadata_ = value;
        return this;
    }

    private BreakpointsProto breakpoints_;

    public boolean hasBreakpoints() {
        return breakpoints_ != null;
    }

    public BreakpointsProto getBreakpoints() {
        return breakpoints_ != null ? breakpoints_ : new BreakpointsProto();
    }

    public AppProto setBreakpoints(BreakpointsProto value) {
        breakpoints_ = value;
        return this;
    }

    public static AppProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new AppProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                version_ = in.readStringRequireUtf8();
                return true;
            case 3:
                isMainModule_ = in.readBool();
                return true;
            case 4:
                institutionCode_ = in.readStringRequireUtf8();
                return true;
            case 5:
                applicationTheme_ = in.readStringRequireUtf8();
                return true;
            case 6:
                startView_ = in.readStringRequireUtf8();
                return true;
            case 7:
                pushStartView_ = in.readStringRequireUtf8();
                return true;
            case 8:
                // The map is passed in, not reassigned, so entries from successive field-8 records
                // land in the same map.
                readEntry(in, properties_);
                return true;
            case 9:
                // One SDK is appended per field-9 record, in wire order.
                sdks_.add(SdkProto.parseFrom(in.readByteArray()));
                return true;
            case 10:
                // The member is reassigned from a read into a new instance, so a second field-10
                // record replaces the first branch instead of merging with it; the same holds for
                // fields 11 to 13.
                errorBranch_ = readMessage(in, new ErrorBranchProto());
                return true;
            case 11:
                aliases_ = readMessage(in, new AliasesProto());
                return true;
            case 12:
                trackingMetadata_ = readMessage(in, new TrackingProto());
                return true;
            case 13:
                breakpoints_ = readMessage(in, new BreakpointsProto());
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        if (!version_.isEmpty()) out.writeString(2, version_);
        // Only true is written, matching the false default that stays in place when field 3 is
        // absent.
        if (isMainModule_) out.writeBool(3, isMainModule_);
        if (!institutionCode_.isEmpty()) out.writeString(4, institutionCode_);
        if (!applicationTheme_.isEmpty()) out.writeString(5, applicationTheme_);
        if (!startView_.isEmpty()) out.writeString(6, startView_);
        if (!pushStartView_.isEmpty()) out.writeString(7, pushStartView_);
        writeEntries(out, 8, properties_);
        for (SdkProto value : sdks_) out.writeMessage(9, value);
        // Nested messages are written as length-prefixed byte blocks of their own serialised form.
        // An unset one is skipped, so hasErrorBranch stays false after a round trip.
        if (errorBranch_ != null) out.writeByteArray(10, errorBranch_.toByteArray());
        if (aliases_ != null) out.writeByteArray(11, aliases_.toByteArray());
        if (trackingMetadata_ != null) out.writeByteArray(12, trackingMetadata_.toByteArray());
        if (breakpoints_ != null) out.writeByteArray(13, breakpoints_.toByteArray());
    }
}
