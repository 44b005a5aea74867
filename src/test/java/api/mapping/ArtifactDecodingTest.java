package api.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.model.Counter;
import app.model.Params;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import java.io.IOException;
import java.util.Collections;
import org.junit.Test;

/** Job 4: artifact bytes (protobuf-lite) become app.model records through the api.mapping decoders. */
public class ArtifactDecodingTest {

    @Test
    public void decodesATranslationArtifactWithItsKeys() throws IOException {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        CodedOutputStream e = CodedOutputStream.newInstance(entry);
        e.writeString(1, "greeting");
        e.writeString(2, "bonjour");
        e.flush();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "fr");
        out.writeByteArray(2, entry.toByteArray());
        out.flush();

        Params params = new TranslationConverter().decode(bytes.toByteArray());

        assertEquals("fr", params.getName());
        assertEquals(Collections.singletonMap("greeting", "bonjour"), params.getValues());
    }

    @Test
    public void aParameterArtifactReadsAsAConfigurationParameter() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "timeout");
        out.writeString(2, "int");
        out.writeString(3, "30");
        out.flush();

        ConfigurationParameter parameter =
                ConfigurationParameter.Transformer.apply(new TypedValueConverter().decode(bytes.toByteArray()));

        assertEquals("TIMEOUT", parameter.getParameter());
        assertEquals("30", parameter.getValue());
    }

    @Test
    public void decodesAnSdkArtifactAndRefusesBrokenBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "maps");
        out.writeInt32(2, 7);
        out.flush();

        Counter counter = new ContainerVersionConverter().decode(bytes.toByteArray());

        assertEquals("maps", counter.getText());
        assertEquals(7, counter.getCount());
        // a truncated artifact is refused, not read as an empty record
        assertThrows(InvalidProtocolBufferException.class, () -> new ProcessCodec().decode(new byte[] {10, 5, 'a'}));
    }
}
