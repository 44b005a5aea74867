// Stand-in for androidx.fragment 1.3's Fragment.registerForActivityResult, which the served androidx.fragment 1.1.0 lacks:
// the launcher hands each input to the contract and its answer to the callback.
package com.bribetra.dot.camera

import androidx.fragment.app.Fragment

fun <I, O> Fragment.registerForActivityResult(contract: f.a.o.f.a<I, O>, callback: f.a.o.b<O>): f.a.o.c<I> =
    object : f.a.o.c<I>() {
        override fun a(input: I) {
            callback.a(contract.b(requireContext(), input))
        }
    }
