/*
 * Holds the parsed fields of a TD2 zone as produced by DefaultTd2MrzParser. Each field is public
 * and final with a matching getter, and the composite check outcome is read through
 * hasValidChecksum. It differs from the TD1 holder by keeping optional data as a single Element
 * and by placing the name right after the issuing state in its constructor.
 */
package com.bribetra.dot.mrzparser.td2;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

public final class Td2MachineReadableZone {

    public final Element documentCode;
    public final Element issuingStateOrOrganization;

    /**
     * Parsed from its own descriptor into a NameElement rather than a plain Element.
     */
    public final NameElement name;

    public final ElementWithChecksum documentNumber;
    public final Element nationality;
    public final DateElementWithChecksum dateOfBirth;
    public final Element sex;
    public final DateElementWithChecksum dateOfExpiry;
    /**
     * One element rather than a list, which matches parseOptionalDataElement in the parser.
     */
    public final Element optionalData;
    /**
     * Result of the composite check digit only. The document number and the dates use their own
     * checksum-bearing element types.
     */
    public final boolean validChecksum;

    /**
     * The argument order differs from Td1MachineReadableZone, where name is eighth and here it is
     * third. Code that calls both constructors must not assume one shared sequence.
     */
    public Td2MachineReadableZone(
        final Element documentCode,
        final Element issuingStateOrOrganization,
        final NameElement name,
        final ElementWithChecksum documentNumber,
        final Element nationality,
        final DateElementWithChecksum dateOfBirth,
        final Element sex,
        final DateElementWithChecksum dateOfExpiry,
        final Element optionalData,
        final boolean validChecksum
    ) {
        this.documentCode = documentCode;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.name = name;
        this.documentNumber = documentNumber;
        this.nationality = nationality;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.dateOfExpiry = dateOfExpiry;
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

    public Element getOptionalData() {
        return optionalData;
    }

    public Element getSex() {
        return sex;
    }

    public boolean hasValidChecksum() {
        return validChecksum;
    }

    /**
     * Prints the fields in the same order as the constructor arguments.
     */
    @Override
    public String toString() {
        return "Td2MachineReadableZone{" +
            "documentCode=" + documentCode +
            ", issuingStateOrOrganization=" + issuingStateOrOrganization +
            ", name=" + name +
            ", documentNumber=" + documentNumber +
            ", nationality=" + nationality +
            ", dateOfBirth=" + dateOfBirth +
            ", sex=" + sex +
            ", dateOfExpiry=" + dateOfExpiry +
            ", optionalData=" + optionalData +
            ", validChecksum=" + validChecksum +
            '}';
    }
}
