/*
 * Mutable holder of a card acceptor's name, terminal id and address. The Address object is created
 * with the acceptor and never replaced, so callers fill it through getAddress() and its setters.
 * Name, terminal id, city and zip code start null.
 */
package com.pelvinex.cbp.mpqr.facade;

/**
 * The merchant's card acceptor: its name, address and terminal.
 */
public class CardAcceptor {
    private String name;
    private String terminalId;
    private final Address address = new Address();

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(final String terminalId) {
        this.terminalId = terminalId;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * The card acceptor's city and postal code.
     */
    public static class Address {
        private String city;
        private String zipCode;

        public String getCity() {
            return city;
        }

        public void setCity(final String city) {
            this.city = city;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * Callers must use this exact name, setzipCode, with a lowercase z.
         */
        public void setzipCode(final String zipCode) {
            this.zipCode = zipCode;
        }
    }
}
