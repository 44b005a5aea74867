package app.core;

/**
 * The inverse of a value modulo a prime (PrimeFieldElement): the served Spongy Castle Mod.
 */
public abstract class ModularInverse extends org.spongycastle.math.raw.Mod {
}
