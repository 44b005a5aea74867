/*
 * Holds the fields read from a TD3 machine readable zone as one immutable object. Each field is
 * public and final and is also returned unchanged by a getter, so both ways of access give the
 * same reference. Besides the element objects it keeps one boolean, the composite checksum result,
 * which is fixed when the object is built and never recomputed here.
 */
package com.bribetra.dot.mrzparser.td3;

import androidx.annotation.NonNull;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

/**
 * TD3 machine readable zone.
 */
public final class Td3MachineReadableZone {

    /**
     * Final fixes only the reference; the element object is kept as passed in, without a copy.
     */
    @NonNull
    public final Element documentCode;

    @NonNull
    public final Element issuingStateOrOrganization;

    @NonNull
    public final NameElement name;

    /**
     * Carries its own check digit, whose validity is separate from validChecksum below.
     */
    @NonNull
    public final ElementWithChecksum passportNumber;

    @NonNull
    public final Element nationality;

    @NonNull
    public final DateElementWithChecksum dateOfBirth;

    @NonNull
    public final Element sex;

    @NonNull
    public final DateElementWithChecksum dateOfExpiry;

    /**
     * Like the passport number, this field has its own check digit, apart from the composite one.
     */
    @NonNull
    public final ElementWithChecksum personalNumberOrOtherOptionalData;

    /**
     * Result of the composite check made by the parser before construction; nothing in this class
     * derives it from the fields.
     */
    public final boolean validChecksum;

    public Td3MachineReadableZone(
            @NonNull final Element documentCode,
            @NonNull final Element issuingStateOrOrganization,
            @NonNull final NameElement name,
            @NonNull final ElementWithChecksum passportNumber,
            @NonNull final Element nationality,
            @NonNull final DateElementWithChecksum dateOfBirth,
            @NonNull final Element sex,
            @NonNull final DateElementWithChecksum dateOfExpiry,
            @NonNull final ElementWithChecksum personalNumberOrOtherOptionalData,
            final boolean validChecksum
    ) {
        this.documentCode = documentCode;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.name = name;
        this.passportNumber = passportNumber;
        this.nationality = nationality;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.dateOfExpiry = dateOfExpiry;
        this.personalNumberOrOtherOptionalData = personalNumberOrOtherOptionalData;
        this.validChecksum = validChecksum;
    }

    /**
     * Date of birth.
     */
    @NonNull
    public DateElementWithChecksum getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Date of expiry.
     */
    @NonNull
    public DateElementWithChecksum getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Document code.
     */
    @NonNull
    public Element getDocumentCode() {
        return documentCode;
    }

    /**
     * Issuing state or organization.
     */
    @NonNull
    public Element getIssuingStateOrOrganization() {
        return issuingStateOrOrganization;
    }

    /**
     * Name of primary id and secondary ids.
     */
    @NonNull
    public NameElement getName() {
        return name;
    }

    /**
     * Nationality.
     */
    @NonNull
    public Element getNationality() {
        return nationality;
    }

    /**
     * Passport number.
     */
    @NonNull
    public ElementWithChecksum getPassportNumber() {
        return passportNumber;
    }

    /**
     * Personal number or other optional data.
     */
    @NonNull
    public ElementWithChecksum getPersonalNumberOrOtherOptionalData() {
        return personalNumberOrOtherOptionalData;
    }

    /**
     * Sex.
     */
    @NonNull
    public Element getSex() {
        return sex;
    }

    /**
     * True if the composite checksum of the machine readable zone is valid.
     */
    public boolean hasValidChecksum() {
        // Returns the stored flag only; the per-field checksums live in the ElementWithChecksum
        // and DateElementWithChecksum fields.
        return validChecksum;
    }

    /**
     * Simple string representation of object.
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        // Each field is rendered by its own toString, so the text holds every parsed value,
        // including the name and document numbers.
        return "Td3MachineReadableZone{" +
                "documentCode=" + documentCode +
                ", issuingStateOrOrganization=" + issuingStateOrOrganization +
                ", name=" + name +
                ", passportNumber=" + passportNumber +
                ", nationality=" + nationality +
                ", dateOfBirth=" + dateOfBirth +
                ", sex=" + sex +
                ", dateOfExpiry=" + dateOfExpiry +
                ", personalNumberOrOtherOptionalData=" + personalNumberOrOtherOptionalData +
                ", validChecksum=" + validChecksum +
                '}';
    }
}
