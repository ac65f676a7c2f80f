/* Informacion del aula: descripcion, horarios y programa. */

/* Lleva al formulario la visualizacion (borrador o publico) y si se muestra en la inscripcion on-line. */
function informacionEnviar(formulario) {
	var publica = document.getElementById('informacion_infoPublica');
	if (publica)
		$(publica).find("input[name='visualizacion']:checked, input[name='infoPublica']:checked").each(function() {
			$(formulario).append($('<input type="hidden"/>').attr('name', this.name).val(this.value));
		});
	formulario.submit();
}

/* Guarda la descripcion del editor. */
function agregandoInformacion(formulario) {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.informacion.value = $(formulario).find('textarea').val();
	informacionEnviar(formulario);
}

/* Horarios: guarda, agrega una fila o elimina las filas tildadas. */
function agregandoInformacionHorario(formulario) {
	formulario.botonPressHorarios.value = '';
	informacionEnviar(formulario);
}

function agregandoHorario(formulario) {
	formulario.botonPressHorarios.value = 'Agregar';
	informacionEnviar(formulario);
}

function actualizarTablaHorariosElim() {
	var formulario = document.getElementById('informacion_horarios');
	if ($(formulario).find("input[name^='EliminarHorario']:checked").length == 0) {
		alert('Tilde los horarios que desea eliminar.');
		return;
	}
	formulario.botonPressHorarios.value = 'Eliminar';
	informacionEnviar(formulario);
}

/* Programa: guarda el nombre, los archivos y la descripcion. */
function agregandoInformacionPrograma(formulario) {
	informacionEnviar(formulario);
}

function eliminarAdjuntoDePrograma(idArchivo) {
	if (!confirm('\u00bfDesea eliminar el archivo del programa?'))
		return;
	var formulario = document.getElementById('informacion_programa');
	formulario.idArchivoElim.value = idArchivo;
	informacionEnviar(formulario);
}

/* Vista previa de los horarios o del programa en una ventana nueva. */
function informacionVistaPreliminar(pagina, tipo) {
	var formulario = document.getElementById(tipo == 'programa' ? 'informacion_programa' : 'informacion_horarios');
	var accion = formulario.action;
	formulario.action = pagina + '&tipoVistaPrevia=' + tipo;
	formulario.target = '_blank';
	formulario.submit();
	formulario.action = accion;
	formulario.target = '';
}
