// Stand-in for the terminal's device API (GEDI): its error. Left out of the library's jar.
package br.com.alvonia.gedi.exceptions;

public class GediException extends Exception {
}
