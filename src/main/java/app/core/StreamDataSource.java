package app.core;

import app.decoders.NumberDecoder;
import app.tables.AltStringTable;

import java.io.IOException;
import java.io.InputStream;

public class StreamDataSource implements DataSource {

    public FileStore source;

    public StreamDataSource(FileStore source)
    {
        this.source = source;
    }

    @Override
    public InputStream openStream()
    {
        InputStream result = null;

        try {
            result = new FileStoreInputStream(source);
        }
        catch (DataException de) {

        }

        return result;
    }

    /**
     * Gets a content object to read this source.
     *
     * @return
     *  the content object.
     * @throws ContentIOException
     *  if reading fails with an I/O error.
     */
    @Override
    public ContentReader getContent()
    {
        try {
            return openReader();
        }
        catch (Exception e) {
            // only I/O failures are wrapped, anything else is passed on unchanged
            if (!(e instanceof IOException)) {
                throw e;
            }

            IOException ioe = (IOException) e;

            int seed = NumberDecoder.seed();
            String template = NumberDecoder.decode(seed * 3 % seed != 0 ? AltStringTable.decode(24, 90, "") : "", 4);

            throw new ContentIOException(template + ioe.getMessage(), ioe);
        }

    }

    @Override
    public ContentReader openReader()
    {
        ContentReader result = null;
        try {
            result = new BufferedContentReader(StreamUtils.readAll(openStream()));
        }
        catch (DataException de) {

        }

        return result;
    }
}
