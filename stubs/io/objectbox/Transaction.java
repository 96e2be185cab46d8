// Stand-in for ObjectBox's Transaction: the write unit a Box opens for its Cursor (the stand-in store
// keeps no native transaction, so it carries nothing)
package io.objectbox;

/**
 * Empty, unlike ObjectBox's Transaction, which can commit, abort and close.
 */
public class Transaction {
}
