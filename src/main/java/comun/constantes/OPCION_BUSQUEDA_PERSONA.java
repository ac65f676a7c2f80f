package comun.constantes;

/*separa mediante una constante el criterio 
 * con el que se busca a una persona a traves del apellido, nombre o DNI
 * dependiendo que tipo o de que manera se ingrese
 * sera el como se buscara mediante el APellido, nombre, o DNI 
 * */
public class OPCION_BUSQUEDA_PERSONA {
	public static String APELLIDO = "apellido";
	public static String NOMBRE = "nombre";
	/**
	 * The value is the field name "numeroDoc", not "dni". It likely has to match the stored
	 * attribute being searched.
	 */
	public static String DNI = "numeroDoc";

}
