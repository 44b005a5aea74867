package com.bribetra.iface;

public class ConditionsInfoException extends RuntimeException {
}
