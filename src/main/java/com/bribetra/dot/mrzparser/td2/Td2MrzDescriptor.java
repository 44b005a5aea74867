package com.bribetra.dot.mrzparser.td2;

import com.bribetra.dot.mrzparser.CharacterPosition;
import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;

import java.util.Arrays;

/**
 * Field positions of the TD2 layout (2 lines of 36 characters).
 */
public final class Td2MrzDescriptor {

    public static final StringPosition documentCode = StringPosition.of(0, 0, 1);
    public static final StringPosition issuingStateOrOrganization = StringPosition.of(0, 2, 4);
    public static final StringPosition name = StringPosition.of(0, 5, 35);
    /**
     * A 9-character number in columns 0 to 8 with its check digit at 9; birth date (13 to 18,
     * check 19) and expiry date (21 to 26, check 27) follow the same pattern.
     */
    public static final ElementWithCheckDigitDescriptor documentNumber = ElementWithCheckDigitDescriptor.of(1, 0, 9, 9);
    public static final StringPosition nationality = StringPosition.of(1, 10, 12);
    public static final ElementWithCheckDigitDescriptor dateOfBirth = ElementWithCheckDigitDescriptor.of(1, 13, 6, 19);
    public static final StringPosition sex = StringPosition.of(1, 20, 20);
    public static final ElementWithCheckDigitDescriptor dateOfExpiry = ElementWithCheckDigitDescriptor.of(1, 21, 6, 27);
    public static final StringPosition optionalData = StringPosition.of(1, 28, 34);
    /**
     * The composite digit at column 35 covers 0 to 9, 13 to 19 and 21 to 34, skipping nationality
     * at 10 to 12 and sex at 20.
     */
    public static final CompositeCheckDigit compositeCheckDigit = CompositeCheckDigit.of(
        Arrays.asList(StringPosition.of(1, 0, 9), StringPosition.of(1, 13, 19), StringPosition.of(1, 21, 34)),
        CharacterPosition.of(1, 35));

    private Td2MrzDescriptor() {
    }
}
