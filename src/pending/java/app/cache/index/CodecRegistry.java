package app.cache.index;

import api.mapping.ActionConverter;
import api.mapping.ActionMapper;
import api.mapping.AttributeDecoder;
import api.mapping.AttributeListDecoder;
import api.mapping.ArgumentCodec;
import api.mapping.BindingMapper;
import api.mapping.ComponentConverter;
import api.mapping.ComponentEventMapper;
import api.mapping.ComponentMapper;
import api.mapping.ContainerConverter;
import api.mapping.ContainerDecoder;
import api.mapping.ContainerVersionConverter;
import api.mapping.CredentialsDecoder;
import api.mapping.ElementCodec;
import api.mapping.ElementGroupMapper;
import api.mapping.EntryDecoder;
import api.mapping.EntryListDecoder;
import api.mapping.ErrorListMapper;
import api.mapping.EventMapper;
import api.mapping.EventMapper2;
import api.mapping.FunctionCodec;
import api.mapping.HyperlinkDecoder;
import api.mapping.LayoutConverter2;
import api.mapping.LinkDecoder;
import api.mapping.NodeCodec;
import api.mapping.OptionDecoder;
import api.mapping.OptionListDecoder;
import api.mapping.ParameterMapper;
import api.mapping.ParamsDecoder;
import api.mapping.ProcessCodec;
import api.mapping.PropertyCodec;
import api.mapping.PropertyConverter;
import api.mapping.RequestDecoder;
import api.mapping.ResourceCodec;
import api.mapping.ResourceEntryCodec;
import api.mapping.ScreenConverter;
import api.mapping.SequenceMapper;
import api.mapping.SettingsDecoder;
import api.mapping.StepMapper;
import api.mapping.SummaryDecoder;
import api.mapping.ValueMapper;
import api.mapping.ViewConverter2;
import app.model.Catalog;
import app.model.Container;
import app.model.Credentials;
import app.model.HttpRequest;
import app.model.Hyperlink;
import app.model.Link3;
import app.model.Message2;
import app.model.Params;
import app.model.Profile;
import app.model.Request;
import app.model.Sequence;
import app.model.Settings2;
import app.model.Summary;
import content.errors.Decoder;

// each factory yields null when building its decoder fails
public final class CodecRegistry {

	/**
	 * Each call builds a new decoder, and nothing is cached between calls.
	 */
	public final Decoder <Summary> summaryDecoder () {
		try {
			return new SummaryDecoder ();
		} catch (Session exception) {
			// Callers must handle null here; the caught Session and its stack trace are dropped.
			return null;
		}
	}

	public final Decoder <Settings2> settingsDecoder () {
		try {
			return new SettingsDecoder ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Request> requestDecoder () {
		try {
			// The nested LayoutConverter2 is built first, so a Session it throws also yields null.
			return new RequestDecoder (new LayoutConverter2 ());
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

	public final Decoder <Container> containerDecoder () {
		try {
			// Any of these nested constructors may throw Session, and the null return hides which
			// one did.
			return new ContainerDecoder (new ContainerVersionConverter (), new EntryListDecoder (new EntryDecoder ()),
					new AttributeListDecoder (new AttributeDecoder ()),
					new ContainerConverter (new ParameterMapper (), new EventMapper2 (new ValueMapper (), new ComponentEventMapper ()), new ActionConverter (new EventMapper ())),
					new OptionListDecoder (new OptionDecoder ()));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Hyperlink> hyperlinkDecoder () {
		try {
			return new HyperlinkDecoder ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Sequence> sequenceDecoder () {
		try {
			// Built inside out, so a Session from the innermost ArgumentCodec also returns null.
			return new SequenceMapper (new StepMapper (new FunctionCodec (new ArgumentCodec ()), new ErrorListMapper (new ActionMapper ())));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Link3> linkDecoder () {
		try {
			return new LinkDecoder ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Message2> messageDecoder () {
		try {
			// Three nested constructions, and a Session from any of them returns null.
			return new ScreenConverter (new ComponentMapper (new NodeCodec (new PropertyConverter ())));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <HttpRequest> httpRequestDecoder () {
		try {
			// Two distinct ResourceEntryCodec instances: one wrapped by ViewConverter2, one passed
			// directly.
			return new ResourceCodec (new ViewConverter2 (new ResourceEntryCodec ()), new ResourceEntryCodec ());
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Catalog> catalogDecoder () {
		try {
			// Each call builds a new decoder graph, so instances are never shared across calls.
			return new ElementGroupMapper (new ElementCodec (new PropertyCodec ()));
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Params> paramsDecoder () {
		try {
			return new ParamsDecoder ();
		} catch (Session exception) {
			return null;
		}
	}

	public final Decoder <Credentials> credentialsDecoder () {
		try {
			return new CredentialsDecoder ();
		} catch (Session exception) {
			return null;
		}
	}

}
