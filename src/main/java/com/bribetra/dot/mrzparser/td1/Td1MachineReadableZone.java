/*
 * Holds the parsed fields of a TD1 zone as built by DefaultTd1MrzParser. Each field is a public
 * final reference that is also exposed through a getter, and the composite check outcome is a
 * boolean read through hasValidChecksum. Nothing is validated or recomputed here; the object only
 * carries what the parser produced.
 */
package com.bribetra.dot.mrzparser.td1;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import java.util.List;

public final class Td1MachineReadableZone {

    public final Element documentCode;
    public final Element issuingStateOrOrganization;
    /**
     * The document number and both dates use the checksum-bearing element types, unlike the plain
     * Element fields around them.
     */
    public final ElementWithChecksum documentNumber;
    public final DateElementWithChecksum dateOfBirth;
    public final Element sex;
    public final DateElementWithChecksum dateOfExpiry;
    public final Element nationality;
    public final NameElement name;

    /**
     * Optional-data fields in the order the parser returned them. The list reference is kept as
     * passed, so final fixes the reference but not the list's contents.
     */
    public final List<Element> optionalData;

    /**
     * Result of the composite check digit only, as resolved by the parser.
     */
    public final boolean validChecksum;

    /**
     * Assigns every argument as given with no null checks, so a null passed by a caller stays null
     * in the field.
     */
    public Td1MachineReadableZone(
        final Element documentCode,
        final Element issuingStateOrOrganization,
        final ElementWithChecksum documentNumber,
        final DateElementWithChecksum dateOfBirth,
        final Element sex,
        final DateElementWithChecksum dateOfExpiry,
        final Element nationality,
        final NameElement name,
        final List<Element> optionalData,
        final boolean validChecksum
    ) {
        this.documentCode = documentCode;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.dateOfExpiry = dateOfExpiry;
        this.nationality = nationality;
        this.name = name;
        this.optionalData = optionalData;
        this.validChecksum = validChecksum;
    }

    public DateElementWithChecksum getDateOfBirth() {
        return dateOfBirth;
    }

    public DateElementWithChecksum getDateOfExpiry() {
        return dateOfExpiry;
    }

    public Element getDocumentCode() {
        return documentCode;
    }

    public ElementWithChecksum getDocumentNumber() {
        return documentNumber;
    }

    public Element getIssuingStateOrOrganization() {
        return issuingStateOrOrganization;
    }

    public NameElement getName() {
        return name;
    }

    public Element getNationality() {
        return nationality;
    }

    public List<Element> getOptionalData() {
        return optionalData;
    }

    public Element getSex() {
        return sex;
    }

    public boolean hasValidChecksum() {
        return validChecksum;
    }

    /**
     * Prints every field in declaration order, relying on each element's own toString.
     */
    @Override
    public String toString() {
        return "Td1MachineReadableZone{" +
            "documentCode=" + documentCode +
            ", issuingStateOrOrganization=" + issuingStateOrOrganization +
            ", documentNumber=" + documentNumber +
            ", dateOfBirth=" + dateOfBirth +
            ", sex=" + sex +
            ", dateOfExpiry=" + dateOfExpiry +
            ", nationality=" + nationality +
            ", name=" + name +
            ", optionalData=" + optionalData +
            ", validChecksum=" + validChecksum +
            '}';
    }
}
