package y3;

/** An identity provider that a custom registration is started with. */
public interface f_2 {
}
