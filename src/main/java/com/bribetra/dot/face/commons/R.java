package com.bribetra.dot.face.commons;

public final class R {

}
