/*
 * Declares the shapes of a crash report's records as nested abstract classes: a named key-value
 * pair, a named list of frames, and the thread of a session event's application execution with
 * that thread's frames. Each record has getters and a Builder. Every setter of a Builder returns
 * the builder, so calls chain until build makes the record. The classes hold no fields and no code
 * of their own.
 */
package app.crash.report.model;

/** The crash report's model: named pairs, frame lists and the threads of a session's execution. */
public abstract class ReportModel {

    public abstract static class NamedPairBase {
        public abstract String getKey();

        public abstract String getValue();

        public abstract static class Builder {
            public abstract NamedPairBase build();

            public abstract Builder setKey(String key);

            public abstract Builder setValue(String value);
        }
    }

    public abstract static class FrameListBase {
        /** One entry of a frame list. */
        public abstract static class Frame {
        }

        /**
         * Lists come as ImmutableList, a copy that the record's callers can read but cannot
         * change.
         */
        public abstract ImmutableList<Frame> getFrames();

        public abstract String getName();

        public abstract static class Builder {
            public abstract FrameListBase build();

            /**
             * The builder takes the frames already wrapped, so the list must be built with
             * ImmutableList.from first.
             */
            public abstract Builder setFrames(ImmutableList<Frame> frames);

            public abstract Builder setName(String name);
        }
    }

    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                public abstract static class Execution {
                    public abstract static class ThreadBase {
                        /**
                         * Unlike a frame list's empty Frame, these frames carry a file, an
                         * importance, an offset, an address and a symbol.
                         */
                        public abstract ImmutableList<FrameBase> getFrames();

                        public abstract int getImportance();

                        public abstract String getName();

                        public abstract static class Builder {
                            public abstract ThreadBase build();

                            public abstract Builder setFrames(ImmutableList<FrameBase> frames);

                            public abstract Builder setImportance(int importance);

                            public abstract Builder setName(String name);
                        }

                        public abstract static class FrameBase {
                            public abstract String getFile();

                            public abstract int getImportance();

                            /**
                             * The offset and the address are longs, so values wider than 32 bits
                             * fit.
                             */
                            public abstract long getOffset();

                            public abstract long getAddress();

                            public abstract String getSymbol();

                            public abstract static class Builder {
                                public abstract FrameBase build();

                                public abstract Builder setFile(String file);

                                public abstract Builder setImportance(int importance);

                                public abstract Builder setOffset(long offset);

                                public abstract Builder setAddress(long address);

                                public abstract Builder setSymbol(String symbol);
                            }
                        }
                    }
                }
            }
        }
    }
}
