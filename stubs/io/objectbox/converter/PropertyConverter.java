// Stand-in for ObjectBox's PropertyConverter: turns an entity value into its stored value and back
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
