/*
 * Static helpers for Vectors of ClaseDominio objects that treat two objects as the same when their
 * ids compare equal. They cover membership tests, set difference, insert-or-replace, removal,
 * lookup and shallow copy.
 */
package persistencia;

import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.ClaseDominio;

public class Util {

	/**
	 * Linear scan that compares by id, not by equals; for example, ids [3,7] with an objeto of id
	 * 7 gives true.
	 */
	public static boolean contenido(ClaseDominio objeto, Vector vector) {

		if (objeto == null)
			return false;

		Enumeration enumeration = vector.elements();

		while (enumeration.hasMoreElements()) {
			ClaseDominio item = (ClaseDominio) enumeration.nextElement();
			if (item.getId().compareTo(objeto.getId()) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps minuendo's elements whose id is absent from sustraendo, in their original order; a
	 * null sustraendo returns minuendo itself, not a copy. For example, ids [1,2,3] minus [2]
	 * gives [1,3].
	 */
	public static Vector resta(Vector minuendo, Vector sustraendo) {

		Vector resta = new Vector();

		if (minuendo == null)
			return resta;
		if (sustraendo == null)
			return minuendo;

		Enumeration enumeration = minuendo.elements();

		while (enumeration.hasMoreElements()) {
			ClaseDominio objeto = (ClaseDominio) enumeration.nextElement();
			if (!contenido(objeto, sustraendo)) {
				resta.addElement(objeto);
			}
		}
		return resta;
	}

	/**
	 * Removes only the first element with a matching id and changes the given vector in place,
	 * returning right after the removal instead of continuing the enumeration.
	 */
	public static Vector eliminarObjetoAVector(ClaseDominio objeto, Vector vector) {

		if (objeto == null)
			return vector;

		Enumeration enumeration = vector.elements();
		int i = 0;

		while (enumeration.hasMoreElements()) {
			ClaseDominio item = (ClaseDominio) enumeration.nextElement();
			if (item.getId().compareTo(objeto.getId()) == 0) {
				vector.remove(i);
				return vector;
			}
			i++;
		}
		return vector;
	}

	/**
	 * Replaces the first element with an equal id in its position, or appends objeto at the end if
	 * no id matches.
	 */
	public static Vector agregarObjetoAVector(ClaseDominio objeto, Vector vector) {

		if (objeto == null)
			return vector;

		Enumeration enumeration = vector.elements();
		int i = 0;

		while (enumeration.hasMoreElements()) {
			ClaseDominio item = (ClaseDominio) enumeration.nextElement();
			if (item.getId().compareTo(objeto.getId()) == 0) {
				vector.setElementAt(objeto, i);
				return vector;
			}
			i++;
		}

		vector.addElement(objeto);

		return vector;
	}	
	
	public static ClaseDominio getObjetoPorId(Long id, Vector vector) {

		if (id == null) {
			return null;
		}
		
		Enumeration enumeration = vector.elements();
		int i = 0;

	
		while (enumeration.hasMoreElements()) {
			ClaseDominio item = (ClaseDominio) enumeration.nextElement();
			if (item.getId().compareTo(id) == 0) {
				return item;
			}
			i++;
		}
		return null;
	}
	
	public static Vector copiaVector(Vector vector) {

		Vector vectorCopiado = new Vector();
				
		Enumeration enumeration = vector.elements();
		
		while (enumeration.hasMoreElements()) {
			Object item = enumeration.nextElement();
			vectorCopiado.add(item);
		}
		
		return vectorCopiado;
	}	
}
