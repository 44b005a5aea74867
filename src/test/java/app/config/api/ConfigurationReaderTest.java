/*
 * Builds a config.db inside a temporary package folder, fills it with rows for the main module, a
 * process, languages and a translation, and then opens the folder with ConfigurationReader to
 * check what comes back. Each test creates the table from Repository.SCHEMA and inserts rows
 * through put. It closes the database before the reader is built, so the reader only ever sees
 * finished writes. The first test encodes its rows with the proto builders. The second writes raw
 * protobuf fields by number through message.
 */
package app.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.artifact.proto.AppProto;
import app.artifact.proto.ErrorBranchProto;
import app.artifact.proto.ErrorItemProto;
import app.artifact.proto.SequenceProto;
import app.artifact.proto.StepProto;
import app.data.repository.Repository;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationError;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the reader opens an extracted package as AppSession does, by its folder, and reads the main module's sections. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationReaderTest {

    /**
     * Each test gets a fresh root, so both tests can call newFolder("package") without the second
     * one finding the folder already there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every row is stored under module "main". What key1 and key2 mean depends on the kind: the
     * module row's key1 is expected back as the version, and a process row's key1 is its id while
     * key2 is the name that getProcess looks up.
     */
    private static void put(SQLiteDatabase database, String kind, String key1, String key2, byte[] data) {
        ContentValues row = new ContentValues();
        row.put("module", "main");
        row.put("kind", kind);
        row.put("key1", key1);
        row.put("key2", key2);
        row.put("data", data);
        // SQLiteDatabase.insert returns -1 on a failed insert instead of throwing, so a rejected
        // row only shows up later as a failed assertion.
        database.insert(Repository.TABLE, null, row);
    }

    @Test
    public void readsTheMainModulesProcessesAndErrorBranchFromAFolder() throws Exception {
        File packageFolder = folder.newFolder("package");
        // The reader is given nothing but packageFolder, so the database has to sit directly
        // inside that folder under this file name.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(new File(packageFolder, "config.db"), null);
        database.execSQL(Repository.SCHEMA);
        // With key1 "3.1" this row is the one getVersion is expected to return, and its error
        // branch holds one NET/E1 error that sets the parent-first flag.
        put(database, Repository.MODULE, "3.1", "1", new AppProto().setName("main").setIsMainModule(true)
                .setErrorBranch(new ErrorBranchProto().setNext("home")
                        .addErrors(new ErrorItemProto().setType("NET").setCode("E1").setNext("retry").setProcessParentFirst(true)))
                .toByteArray());
        // The process has id "P1" in key1 and name "login" in key2, and step 1 points on to "2".
        // These are the keys that findProcess and getProcess are checked against below.
        put(database, Repository.PROCESS, "P1", "login", new SequenceProto().setId("P1").setNext("menu").setOnErrorNext("fail")
                .addSteps(new StepProto().setId(1).setFunctionType("VTMath").setNextStep("2"))
                .toByteArray());
        // Closing here releases the file handle and makes sure the rows are on disk before
        // ConfigurationReader opens the same file.
        database.close();

        ConfigurationReader reader = new ConfigurationReader(packageFolder);

        assertEquals("main", reader.getLibraryName());
        assertEquals("3.1", reader.getVersion());
        // findProcess looks a process up by id and getProcess looks it up by name. Both are
        // expected to give null for a key that no row holds.
        ConfigurationProcess process = reader.findProcess("P1");
        assertEquals("menu", process.getNext());
        assertEquals("fail", process.getOnerrornext());
        assertEquals("2", process.getStepById(1).getNextStep());
        assertEquals("P1", reader.getProcess("login").getProcessId());
        assertNull(reader.findProcess("P2"));
        assertNull(reader.getProcess("other"));

        assertEquals("home", reader.getErrorBranch().getNext());
        // The error list keeps the order of addErrors, so index 0 is the single NET/E1 item
        // written above.
        ConfigurationError error = reader.getErrorBranch().getErrors().get(0);
        assertEquals("E1", error.getCode());
        assertEquals("retry", error.getNext());
        assertTrue(error.shouldProcessParentFirst());
    }

    /**
     * A custom functional interface is used because the java.util.function types cannot throw the
     * checked IOException that CodedOutputStream's write methods declare.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers internally. Without this flush the byte array could come back
        // empty or cut short.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void readsLanguagesAndTranslationsAndNothingForUnknownNames() throws Exception {
        File packageFolder = folder.newFolder("package");
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(new File(packageFolder, "config.db"), null);
        database.execSQL(Repository.SCHEMA);
        put(database, Repository.MODULE, "1", "1", new AppProto().setName("main").setIsMainModule(true).toByteArray());
        // Field 1 carries the language id, and field 3 set to true is what makes "en" the default.
        // "fr" leaves field 3 out, so it reads back as not default.
        put(database, Repository.LANGUAGE, "en", null, message(out -> {
            out.writeString(1, "en");
            out.writeBool(3, true);
        }));
        put(database, Repository.LANGUAGE, "fr", null, message(out -> out.writeString(1, "fr")));
        // One translation entry: field 1 is the lookup key "hello" and field 2 is its text. It is
        // embedded below as length-delimited bytes in field 2 of the "en" translation.
        byte[] entry = message(out -> {
            out.writeString(1, "hello");
            out.writeString(2, "Hello");
        });
        put(database, Repository.TRANSLATION, "en", null, message(out -> {
            out.writeString(1, "en");
            out.writeByteArray(2, entry);
        }));
        database.close();

        ConfigurationReader reader = new ConfigurationReader(packageFolder);

        // Two LANGUAGE rows give two languages. "de" has no row of any kind, so both the language
        // lookup and the translation lookup are expected to return null.
        assertEquals(2, reader.getLanguages().size());
        assertTrue(reader.getLanguage("en").isDefault());
        assertFalse(reader.getLanguage("fr").isDefault());
        assertEquals("fr", reader.getLanguage("fr").getId());
        assertEquals("Hello", reader.getLanguageTranslation("en").getTranslationById("hello"));
        assertNull(reader.getLanguageTranslation("en").getTranslationById("bye"));
        assertNull(reader.getLanguage("de"));
        assertNull(reader.getLanguageTranslation("de"));
    }
}
