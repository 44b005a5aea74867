package app.payment.enroll;

import com.google.gson.Gson;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;

import app.core3.ServiceContainer;

import tables.StringTableGA;

import text.StringTableM;

import java.util.ArrayList;

/**
 * A storage utility for token-related information.
 *
 */
public class TokenStore {

    /**
     * The single instance of TokenStore.
     */
    public static TokenStore instance;

    /**
     * Retrieves the singleton instance of TokenStore. Creates
     * a new instance if one does not exist.
     *
     * @return
     *      The singleton instance.
     */
    public static TokenStore getInstance() {
        try {
            if (instance == null) {
                instance = new TokenStore();
            }
            return instance;
        } catch (StringDecoderBLocal ex) {
            return null;
        }
    }

    /**
     * Adds a token ID to the list of stored tokens.
     *
     * @param tokenId
     *      The ID to add.
     */
    public void addEntry(String tokenId) {
        try {
            ArrayList<String> ids = loadEntries();
            if (ids.contains(tokenId))
                return;
            ids.add(tokenId);
            String json = new Gson().toJson(ids);
            int seed;
            ServiceContainer.storage().writeText(StringDecoderE.decode(3, (seed = StringDecoderE.seed()) * 5 % seed != 0 ? StringTableGA.decode(78, "") : ""), json);
        } catch (StringDecoderBLocal ex) {}
    }

    /**
     * Adds the token ID stored for the given TokenKey to the
     * list of stored tokens.
     *
     * @param key
     *      The TokenKey whose token ID is added.
     */
    public void saveKey(TokenKey key) {
        try {
            addEntry(readValue(key));
        } catch (StringDecoderBLocal ex) {}
    }

    /**
     * Loads a TokenKey from the storage.
     *
     * @param tokenId
     *      The token ID to look up.
     * @return
     *      The TokenKey.
     */
    public TokenKey loadKey(String tokenId) {
        try {
            String json = ServiceContainer.storage().getPath(tokenId);
            if (json == null) {
                json = "";
            }
            return new TokenKey(Long.parseLong(json));
        } catch (StringDecoderBLocal ex) {
            return null;
        }
    }

    /**
     * Reads the stored value for a given TokenKey.
     *
     * @param key
     *      The TokenKey to read.
     * @return
     *      The stored value, or an empty string if none is stored.
     */
    public String readValue(TokenKey key) {
        try {
            String value = ServiceContainer.storage().getPath(key.toString());
            if (value == null) {
                value = "";
            }
            return value;
        } catch (StringDecoderBLocal ex) {
            return null;
        }
    }

    /**
     * Loads the list of all stored token IDs.
     *
     * @return
     *      The list of IDs, or an empty list.
     */
    public ArrayList<String> loadEntries() {
        try {

            int seed;
            String json = ServiceContainer.storage().getPath(StringDecoderB.decode((seed = StringDecoderB.seed()) * 5 % seed == 0 ? "" : StringDecoderB.decode("", 85, 100), 5, 79));
            if (json != null) {
                return new Gson().fromJson(json, ArrayList.class);
            }
            return new ArrayList<>();
        } catch (StringDecoderBLocal ex) {
            return null;
        }
    }

    /**
     * Stores a bidirectional mapping between a token ID and
     * a TokenKey.
     *
     * @param tokenId
     *      The token ID.
     * @param key
     *      The TokenKey.
     */
    public void storeMapping(String tokenId, TokenKey key) {
        try {
            ServiceContainer.storage().writeText(tokenId, key.toString());
            ServiceContainer.storage().writeText(key.toString(), tokenId);
        } catch (StringDecoderBLocal ex) {}
    }

    /**
     * Removes a token ID from the list of stored tokens.
     *
     * @param tokenId
     *      The ID to remove.
     */
    public void removeEntry(String tokenId) {
        try {
            ArrayList<String> ids = loadEntries();
            if (ids.contains(tokenId)) {
                ids.remove(tokenId);
                String json = new Gson().toJson(ids);
                int seed;
                ServiceContainer.storage().writeText(StringTableM.decode(75, 2, (seed = StringTableM.seed()) * 5 % seed != 0 ? NumberDecoder.decode("", 15) : ""), json);
            }
        } catch (StringDecoderBLocal ex) {}
    }
}
