package app.core;

/**
 * The error of a Transaction, which holds it and prints it in its toString; nothing reads any member of it.
 */
public class TransactionError {
}
