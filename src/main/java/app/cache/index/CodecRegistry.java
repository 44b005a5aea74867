/*
 * Builds decoders that turn byte arrays into the app.model types, each by constructing a fresh
 * graph of mapper and converter objects from api.mapping. No field or cache is shared, so every
 * call allocates new instances and two calls never return the same object. Constructor arguments
 * are evaluated before the enclosing constructor runs, so the innermost parts are built first, and
 * a Session thrown anywhere in a chain abandons the whole build.
 */
package app.cache.index;

import api.mapping.ActionConverter;
import api.mapping.ActionMapper;
import api.mapping.AliasesConverter;
import api.mapping.AppConverter;
import api.mapping.AttributesConverter;
import api.mapping.BindingMapper;
import api.mapping.ComponentConverter;
import api.mapping.ComponentEventMapper;
import api.mapping.ComponentMapper;
import api.mapping.ContainerConverter;
import api.mapping.BreakpointGroupMapper;
import api.mapping.ContainerVersionConverter;
import api.mapping.ElementMapper;
import api.mapping.ElementCodec;
import api.mapping.ElementGroupMapper;
import api.mapping.ErrorItemMapper;
import api.mapping.ErrorsMapper;
import api.mapping.ErrorListMapper;
import api.mapping.EventMapper;
import api.mapping.EventMapper2;
import api.mapping.FunctionCodec;
import api.mapping.FileInfoCodec;
import api.mapping.LayoutConverter2;
import api.mapping.LayoutConverter;
import api.mapping.NameValueConverter;
import api.mapping.NodeCodec;
import api.mapping.ParameterMapper;
import api.mapping.ProfileMapper;
import api.mapping.ProcessCodec;
import api.mapping.PropertyCodec;
import api.mapping.PropertyConverter;
import api.mapping.ResourceCodec;
import api.mapping.ResourceMapper;
import api.mapping.ScreenConverter;
import api.mapping.SequenceMapper;
import api.mapping.StepMapper;
import api.mapping.TranslationConverter;
import api.mapping.TypedValueConverter;
import api.mapping.ValueMapper;
import api.mapping.ViewConverter;
import api.mapping.ViewConverter2;
import app.model.Catalog;
import app.model.Credentials;
import app.model.HttpRequest;
import app.model.Hyperlink;
import app.model.Link3;
import app.model.Message2;
import app.model.Params;
import app.model.Profile;
import app.model.Request;
import app.model.RequestConfig;
import app.model.Book;
import app.model.Settings2;
import app.model.Summary;
import content.errors.Decoder;

// each factory yields null when building its decoder fails
public final class CodecRegistry {

	public final Decoder <Summary> summaryDecoder () {
		try {
			// The ActionConverter gets its own new EventMapper on every call.
			return new ActionConverter (new EventMapper ());
		} catch (Session exception) {
			// Only Session is caught; any other runtime exception from a constructor propagates,
			// so callers get either null or a throw.
			return null;
		}
	}

	public final Decoder <Settings2> settingsDecoder () {
		try {
			return new ProfileMapper ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Request> requestDecoder () {
		try {
			return new LayoutConverter (new LayoutConverter2 ());
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Profile> profileDecoder () {
		try {
			return new ComponentConverter (new BindingMapper (), new ProcessCodec ());
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <RequestConfig> containerDecoder () {
		try {
			// Five parts feed AppConverter, and the ContainerConverter argument itself combines a
			// parameter mapper, an event mapper over values and component events, and an action
			// converter built exactly as summaryDecoder builds one, yet as a separate instance.
			return new AppConverter (new ContainerVersionConverter (), new ErrorsMapper (new ErrorItemMapper ()),
					new AliasesConverter (new NameValueConverter ()),
					new ContainerConverter (new ParameterMapper (), new EventMapper2 (new ValueMapper (), new ComponentEventMapper ()), new ActionConverter (new EventMapper ())),
					new BreakpointGroupMapper (new FileInfoCodec ()));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Hyperlink> hyperlinkDecoder () {
		try {
			// Takes no collaborators, so only TypedValueConverter's own constructor can throw
			// Session here.
			return new TypedValueConverter ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Book> sequenceDecoder () {
		try {
			// Three levels deep: the step mapper combines a function codec over an element mapper
			// with an error list mapper over an action mapper.
			return new SequenceMapper (new StepMapper (new FunctionCodec (new ElementMapper ()), new ErrorListMapper (new ActionMapper ())));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Link3> linkDecoder () {
		try {
			return new ResourceMapper ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Message2> messageDecoder () {
		try {
			// Built inside-out: PropertyConverter first, then NodeCodec, ComponentMapper and
			// finally ScreenConverter.
			return new ScreenConverter (new ComponentMapper (new NodeCodec (new PropertyConverter ())));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <HttpRequest> httpRequestDecoder () {
		try {
			// Two separate AttributesConverter instances are made, one inside ViewConverter2 and
			// one passed directly.
			return new ResourceCodec (new ViewConverter2 (new AttributesConverter ()), new AttributesConverter ());
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Catalog> catalogDecoder () {
		try {
			return new ElementGroupMapper (new ElementCodec (new PropertyCodec ()));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Params> paramsDecoder () {
		try {
			return new TranslationConverter ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Credentials> credentialsDecoder () {
		try {
			return new ViewConverter ();
		} catch (Session exception) {
			return null;
		}
	}

}
