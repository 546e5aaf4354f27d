package com.raltemex.lib.bus;

import androidx.annotation.NonNull;

/**
 * Visitor of generic {@link Param}, multiple {@code visitXXX} methods are expected,
 * based on the types of generic parameters in {@link Param}.
 * <p>
 * An implementation is {@link MapVisitor}, which makes a simple {@code Map}.
 *
 * @param <Structure> The type of an internal structure of the visitor.
 */
public abstract class ParamVisitor<Structure> {
  /**
   * Stores a key-int value param.
   *
   * @param intParam The parameter to store.
   */
  public abstract void visitInt(@NonNull IntParam intParam);
  /**
   * Stores a key-string value param.
   *
   * @param stringParam The parameter to store.
   */
  public abstract void visitString(@NonNull StringParam stringParam);
}
