// Stand-in for the runtime: an attribute equation, evaluated against a decorated node.
package common;

public interface Lazy {
  Object eval(DecoratedNode context);
}
