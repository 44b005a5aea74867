/*
 * Holds a module's tracking setup: a list of ProfileField general parameters, a list of EventProto
 * events, an enabled flag, a key string and a list of ActionProto user properties, numbered 1 to
 * 5. Mutators change the instance and return it. parseFrom maps each field through readField, and
 * writeFields writes them back under the same numbers. ProfileField is handled apart from the
 * other children: it is parsed from raw bytes with its own parseFrom and written with
 * writeMessage, while the rest go through readMessage and toByteArray.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The tracking metadata of a module (field numbers in the order below, from 1). */
public final class TrackingProto extends LiteMessage {

    private final List<ProfileField> generalParameters_ = new ArrayList<>();

    public List<ProfileField> getGeneralParametersList() {
        return Collections.unmodifiableList(generalParameters_);
    }

    public int getGeneralParametersCount() {
        return generalParameters_.size();
    }

    public ProfileField getGeneralParameters(int index) {
        return generalParameters_.get(index);
    }

    public TrackingProto addGeneralParameters(ProfileField value) {
        generalParameters_.add(value);
        return this;
    }

    private final List<EventProto> events_ = new ArrayList<>();

    public List<EventProto> getEventsList() {
        return Collections.unmodifiableList(events_);
    }

    public int getEventsCount() {
        return events_.size();
    }

    public EventProto getEvents(int index) {
        return events_.get(index);
    }

    public TrackingProto addEvents(EventProto value) {
        events_.add(value);
        return this;
    }

    private boolean enabled_ = false;

    public boolean getEnabled() {
        return enabled_;
    }

    /**
     * False is the default and is not written, so only true appears on the wire.
     */
    public TrackingProto setEnabled(boolean value) {
        enabled_ = value;
        return this;
    }

    private String gtmKey_ = "";

    public String getGtmKey() {
        return gtmKey_;
    }

    /**
     * The value must not be null, because writeFields calls isEmpty on it.
     */
    public TrackingProto setGtmKey(String value) {
        gtmKey_ = value;
        return this;
    }

    private final List<ActionProto> userProperties_ = new ArrayList<>();

    public List<ActionProto> getUserPropertiesList() {
        return Collections.unmodifiableList(userProperties_);
    }

    public int getUserPropertiesCount() {
        return userProperties_.size();
    }

    public ActionProto getUserProperties(int index) {
        return userProperties_.get(index);
    }

    public TrackingProto addUserProperties(ActionProto value) {
        userProperties_.add(value);
        return this;
    }

    public static TrackingProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new TrackingProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // The nested bytes are read in full and passed to ProfileField.parseFrom, so an
                // error in the nested record comes from that call.
                generalParameters_.add(ProfileField.parseFrom(in.readByteArray()));
                return true;
            case 2:
                events_.add(readMessage(in, new EventProto()));
                return true;
            case 3:
                // readBool treats any nonzero varint as true.
                enabled_ = in.readBool();
                return true;
            case 4:
                gtmKey_ = in.readStringRequireUtf8();
                return true;
            case 5:
                userProperties_.add(readMessage(in, new ActionProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // writeMessage emits each ProfileField as a length-delimited record, the same wire shape
        // the other lists get from writeByteArray, so field 1 reads back through readByteArray.
        for (ProfileField value : generalParameters_) out.writeMessage(1, value);
        for (EventProto value : events_) out.writeByteArray(2, value.toByteArray());
        if (enabled_) out.writeBool(3, enabled_);
        if (!gtmKey_.isEmpty()) out.writeString(4, gtmKey_);
        for (ActionProto value : userProperties_) out.writeByteArray(5, value.toByteArray());
    }
}
