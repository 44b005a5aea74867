package com.bribetra.dot.ui;

public final class R {

    public static final class style {

        public static final int TextAppearance_Dot_Medium = 2131820944;

        public static final int TextAppearance_Dot_Medium_Instruction = 2131820946;
    }

    public static final class drawable {

        public static final int instruction_background = 2131231335;
    }

    public static final class color {

        public static final int dot_detection_layer = 2131099764;

        public static final int dot_instruction_background = 2131099791;

        public static final int dot_instruction_candidate_selection_background = 2131099792;

        public static final int dot_instruction_text = 2131099793;

        public static final int dot_placeholder = 2131099794;

        public static final int dot_placeholder_candidate_selection = 2131099795;

        public static final int dot_placeholder_overlay = 2131099796;
    }
}
