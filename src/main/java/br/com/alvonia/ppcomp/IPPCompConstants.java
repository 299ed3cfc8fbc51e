package br.com.alvonia.ppcomp;

/**
 * Marks the pinpad classes that share the library's constants. Nothing reads a member of it, so it
 * declares none.
 */
public interface IPPCompConstants {
}
