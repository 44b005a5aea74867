package com.bribetra.dot.document;

public final class R {

    public static final class layout {
        public static final int fragment_document_auto_capture = 2131492913;
    }

    public static final class id {
        public static final int content = 2131296394;
        public static final int instruction = 2131296501;
        public static final int preview = 2131296610;
    }

    public static final class string {
        public static final int dot_document_auto_capture_instruction_brightness_too_high = 2131755103;
        public static final int dot_document_auto_capture_instruction_brightness_too_low = 2131755104;
        public static final int dot_document_auto_capture_instruction_candidate_selection = 2131755105;
        public static final int dot_document_auto_capture_instruction_document_does_not_fit_placeholder = 2131755106;
        public static final int dot_document_auto_capture_instruction_document_not_detected = 2131755107;
        public static final int dot_document_auto_capture_instruction_document_out_of_bounds = 2131755108;
        public static final int dot_document_auto_capture_instruction_hotspots_score_too_high = 2131755109;

        public static final int dot_document_auto_capture_instruction_mrz_not_valid = 2131755110;
        public static final int dot_document_auto_capture_instruction_sharpness_too_low = 2131755111;
        public static final int dot_document_auto_capture_instruction_size_too_small = 2131755112;
    }

    public static final class raw {
        public static final int features_mrz_alphabet_mrz = 2131689492;
        public static final int sequencer_mrz_wild_alphabet_mrz = 2131689494;
    }
}
