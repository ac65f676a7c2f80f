/* Materiales y mis materiales: arbol de carpetas, subir, copiar, mover, descargar, modificar y eliminar. */

/* Abre una carpeta del arbol (carga su contenido por AJAX) o la cierra. */
function abrirCerrarCarpeta(idCarpeta, pagina) {
	var contenido = $('#agregando-' + idCarpeta);
	if (contenido.is(':empty')) {
		contenido.load(pagina);
		$('#imagenCarpeta' + idCarpeta).val('1');
	} else {
		contenido.empty();
		$('#imagenCarpeta' + idCarpeta).val('0');
	}
}

/* "Seleccionar todo": tilda o destilda todas las carpetas y archivos. */
function controlCarpetaPrincipal(formulario) {
	var principal = $(formulario).find("input[name='checkboxComprimirPegarCarpetaPrincipal']");
	$(formulario).find("input[name='checkboxCopiarCortarCarpeta'], input[name='checkboxCopiarCortarArchivos']").prop('checked', principal.prop('checked'));
}

/* Una carpeta tildada lleva todo lo que tiene abierto adentro (los id son "padre-hijo"). */
function controlandoCortandoCopiandoRecursividad(casilla, formulario) {
	$(formulario).find("input[type='checkbox'][id^='" + casilla.id + "-']").prop('checked', casilla.checked);
}

/* Al destildar un archivo o carpeta se destildan las carpetas que lo contienen. */
function destildarArchivoSiCarpeta(casilla, formulario) {
	if (casilla.checked)
		return;
	$(formulario).find("input[name='checkboxCopiarCortarCarpeta']").each(function() {
		if (casilla.id.indexOf(this.id + '-') == 0)
			this.checked = false;
	});
	$(formulario).find("input[name='checkboxComprimirPegarCarpetaPrincipal']").prop('checked', false);
}

function materialesTildados(formulario) {
	return $(formulario).find("input[name='checkboxCopiarCortarCarpeta']:checked, input[name='checkboxCopiarCortarArchivos']:checked, input[name='checkboxComprimirPegarCarpetaPrincipal']:checked");
}

/* Copiar o mover: guarda lo tildado hasta que se elija donde pegarlo. */
function controlTildarCarpetaArchivoCopiar_o_Mover(pagina, accion) {
	var formulario = document.editar;
	if ($(formulario).find("input[name='checkboxCopiarCortarCarpeta']:checked, input[name='checkboxCopiarCortarArchivos']:checked").length == 0) {
		alert('Tilde las carpetas y/o archivos que desea ' + accion.toLowerCase() + '.');
		return;
	}
	realizaSubmit(pagina, formulario);
}

/* Pega en la carpeta tildada lo copiado o movido, que no puede ser esa misma carpeta. */
function pegando(pagina, formulario, carpetasDondeNoPegar, archivosDondeNoPegar) {
	var destino = $(formulario).find("input[name='checkboxComprimirPegarCarpetaPrincipal']:checked, input[name='checkboxCopiarCortarCarpeta']:checked");
	if (destino.length != 1) {
		alert('Tilde una sola carpeta donde pegar.');
		return;
	}
	if (carpetasDondeNoPegar.indexOf('-' + destino.val() + '-') > -1) {
		alert('No puede pegar una carpeta dentro de si misma.');
		return;
	}
	realizaSubmit(pagina, formulario);
}

/* Descarga lo tildado en un archivo comprimido, en una ventana nueva. */
function controlTildarCarpetaArchivoComprimir(pagina) {
	var formulario = document.editar;
	if (materialesTildados(formulario).length == 0) {
		alert('Tilde las carpetas y/o archivos que desea descargar.');
		return;
	}
	realizaSubmitVentanaNueva(pagina, formulario);
}

function eliminandoMateriales(pagina) {
	var formulario = document.editar;
	if ($(formulario).find("input[name='checkboxCopiarCortarCarpeta']:checked, input[name='checkboxCopiarCortarArchivos']:checked").length == 0) {
		alert('Tilde las carpetas y/o archivos que desea eliminar.');
		return;
	}
	if (confirm('\u00bfDesea eliminar las carpetas y/o archivos tildados?'))
		realizaSubmit(pagina, formulario);
}

/* Modificar o compartir: un solo archivo tildado. */
function modificandoMateriales(pagina) {
	var formulario = document.editar;
	var archivos = $(formulario).find("input[name='checkboxCopiarCortarArchivos']:checked");
	if (archivos.length != 1 || $(formulario).find("input[name='checkboxCopiarCortarCarpeta']:checked").length > 0) {
		alert('Tilde un solo archivo.');
		return;
	}
	formulario.idArchivoModificar.value = archivos.val();
	realizaSubmit(pagina, formulario);
}

function realizaSubmitVentanaNueva(pagina, formulario) {
	var destino = formulario.target;
	formulario.target = '_blank';
	realizaSubmit(pagina, formulario);
	formulario.target = destino;
}

function setearAccionPaginaDondeIrYsubmit(accion, formulario, pagina) {
	formulario.Accion.value = accion;
	realizaSubmit(pagina, formulario);
}

/* Nombre y descripcion del archivo. */
function controlModificacionArchivo() {
	var formulario = document.getElementById('form_modificar');
	if (formulario.reportValidity())
		formulario.submit();
}

/* Aulas y personas con las que se comparte el archivo. */
function controlModificacionArchivoCompartido() {
	document.getElementById('form_modificar').submit();
}

/* Busca la persona con quien compartir, en una ventana modal. */
function submitBusquedaPersona(pagina) {
	if ($('#modalBuscarPersona').length == 0)
		$('body').append('<div class="modal fade" id="modalBuscarPersona" tabindex="-1" role="dialog"><div class="modal-dialog modal-lg" role="document">'
			+ '<div class="modal-content"><div class="modal-body" id="divActualizarBusquedaPersona"></div></div></div></div>');
	cargarContenidoYAbrirModal('divActualizarBusquedaPersona', pagina, 'modalBuscarPersona');
}

/* Nueva carpeta: la ventana de datos recuerda si se crea desde el formulario de subir (rapida) y adonde ir. */
function submitCrearCarpeta(creacionRapida, pagina) {
	var formulario = document.getElementById('formCrearCarpeta');
	formulario.creacionRapida.value = creacionRapida;
	formulario.paginaActualizar.value = pagina;
}

function enviarCreacionCarpeta(paginaArbol) {
	var formulario = document.getElementById('formCrearCarpeta');
	if (!formulario.reportValidity())
		return;
	if (formulario.creacionRapida.value != 'true') {
		realizaSubmit(formulario.paginaActualizar.value, formulario);
		return;
	}
	$.post(formulario.paginaActualizar.value, $(formulario).serialize(), function(html) {
		$('#divCarpetas').replaceWith(html);
		$('#arbolMateriales').load(paginaArbol);
		$('#datosNuevaCarpeta').modal('hide');
	});
}

/* Subir archivos: al elegirlos o arrastrarlos se guardan en la carpeta elegida y se actualiza el arbol. */
function subirArchivosMateriales(archivos) {
	var formulario = document.getElementById('subir');
	if (!formulario.folderstore.value) {
		alert('Elija la carpeta donde subir los archivos.');
		return;
	}
	var datos = new FormData(formulario);
	datos.delete('uploadfile');
	$.each(archivos, function(i, archivo) { datos.append('uploadfile', archivo); });
	$('#progresoGuardarMateriales').show();
	$.ajax({url: formulario.action, type: 'POST', data: datos, processData: false, contentType: false}).always(function(respuesta) {
		$('#progresoGuardarMateriales').hide();
		$('#upload ul').append($('<li/>').text(typeof respuesta == 'string' ? respuesta : 'Error al subir los archivos'));
		formulario.uploadfile.value = '';
		$('#btnSubir').click();
	});
}

$(function() {
	$('#drop a').click(function() { $('#uploadfile').click(); });
	$('#uploadfile').change(function() { subirArchivosMateriales(this.files); });
	$('#drop').on('dragover', false).on('drop', function(e) {
		subirArchivosMateriales(e.originalEvent.dataTransfer.files);
		return false;
	});
});
