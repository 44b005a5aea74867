/*
 * Builds artifact protobuf messages with their setters, serializes them with toByteArray, and
 * decodes the bytes through hand-built mapper chains, then checks where each field lands in the
 * app.model records. The sequence test wires SequenceMapper over StepMapper, FunctionCodec,
 * ElementMapper, ErrorListMapper and ActionMapper, so one decode exercises a step, its function
 * and two levels of parameters. The layout test wraps LayoutConverter2 in LayoutConverter and
 * checks one nested visual area inside another.
 */
package api.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.artifact.proto.FunctionProto;
import app.artifact.proto.LayoutProto;
import app.artifact.proto.LayoutProto2;
import app.artifact.proto.ParameterProto;
import app.artifact.proto.SequenceProto;
import app.artifact.proto.StepProto;
import app.model.Article;
import app.model.Book;
import app.model.ElementNode;
import app.model.Request;
import app.model.TreeNode;
import org.junit.Test;

/** Job 4: artifact messages, as the package stores them, decode into app.model records through api.mapping. */
public class ArtifactDecodeTest {

    @Test
    public void aProcessDecodesWithItsStepsFunctionAndNestedParameters() {
        ParameterProto child = new ParameterProto().setTag("item").putAttributes("index", "2");
        ParameterProto parameter = new ParameterProto().setTag("register").putAttributes("name", "total").addParameters(child);
        // The step's id, next step and function land in the Article's id, url and header; the
        // function's attributes and parameters become the header's attributes and items.
        StepProto step = new StepProto().setId(7).setFunctionType("VTMath").setNextStep("8")
                .setFunction(new FunctionProto().setFunctionClass("sum").putAttributes("scale", "2").addParameters(parameter));
        byte[] bytes = new SequenceProto().setId("pay").setNext("done").setOnErrorNext("fail").addSteps(step).toByteArray();

        // the decoder graph that CodecRegistry.sequenceDecoder builds
        Book book = new SequenceMapper(new StepMapper(new FunctionCodec(new ElementMapper()), new ErrorListMapper(new ActionMapper())))
                .decode(bytes);

        // The sequence's id, next and onErrorNext come back as the book's title, author and isbn,
        // in that order.
        assertEquals("pay", book.getTitle());
        assertEquals("done", book.getAuthor());
        assertEquals("fail", book.getIsbn());
        Article article = book.getPages().get(0);
        assertEquals(7, article.getId());
        assertEquals("8", article.getUrl());
        // The body stays null even though the step carries a function type.
        assertNull(article.getBody());
        assertEquals("sum", article.getHeader().getName());
        assertEquals("2", article.getHeader().getAttributes().get("scale"));
        ElementNode register = article.getHeader().getItems().get(0);
        assertEquals("register", register.getName());
        assertEquals("total", register.getAttributes().get("name"));
        // The child added to the register parameter reappears as the register node's first child,
        // and its index attribute stays the string "2".
        assertEquals("item", register.getChildren().get(0).getName());
        assertEquals("2", register.getChildren().get(0).getAttributes().get("index"));
    }

    @Test
    public void aLayoutDecodesWithItsNestedVisualAreas() {
        LayoutProto inner = new LayoutProto().setName("body").setSize(0.75f).setOrientation("vertical");
        LayoutProto outer = new LayoutProto().setName("main").setIsWrapper(true).addVisualAreas(inner);
        byte[] bytes = new LayoutProto2().setName("home").setOrientationPortrait("portrait")
                .addVisualAreasPortrait(outer).putAttributes("background", "white").toByteArray();

        Request layout = new LayoutConverter(new LayoutConverter2()).decode(bytes);

        assertEquals("home", layout.getName());
        assertEquals("portrait", layout.getSubtitle());
        // Only portrait visual areas are set; they come back under tags while items stays empty.
        assertTrue(layout.getItems().isEmpty());
        TreeNode main = layout.getTags().get(0);
        assertEquals("main", main.getTag());
        // setIsWrapper(true) on the outer area reads back through isVisible.
        assertTrue(main.isVisible());
        // The zero delta is possible because 0.75 is exact in binary float, so the decoded size
        // must match bit for bit.
        assertEquals(0.75f, main.getChildren().get(0).getWeight(), 0f);
        assertEquals("vertical", main.getChildren().get(0).getText());
        assertEquals("white", layout.getAttributes().get("background"));
    }
}
