// Plain stand-in for Google Play services' object wrapper type, which no registry serves.
package b.a.b.a.b;

public interface a_2 {
}
