package com.pelvinex.cbp;

public final class R {
}
