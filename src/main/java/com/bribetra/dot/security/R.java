package com.bribetra.dot.security;

public final class R {
}
