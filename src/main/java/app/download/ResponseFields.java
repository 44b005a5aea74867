package app.download;

import java.util.ArrayList;
import java.util.List;

public class ResponseFields {
    public List<String> messages = new ArrayList<String>();
    public String type = "";
    public String mode = "";

    public void addMessage(String string) {
        try {
            this.messages.add(string.toLowerCase());
        } catch (ListException listException) {
        }
    }

    public List<String> getMessages() {
        return this.messages;
    }

    public String getType() {
        return this.type;
    }

    public String getMode() {
        return this.mode;
    }

    public void setType(String string) {
        try {
            this.type = string.toLowerCase();
        } catch (ListException listException) {
        }
    }

    public void setMode(String string) {
        try {
            this.mode = string.toLowerCase();
        } catch (ListException listException) {
        }
    }
}
